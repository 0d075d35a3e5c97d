package com.webengage.sdk.android.actions.rules.expression;

public interface ValueResolver
{
    /**
     * Resolves token to value.
     *
     * @param token The token to resolved(from the expression).
     *
     * @return The resolved value, or, a nullable value.
     */
    Object resolve( String token );
}
