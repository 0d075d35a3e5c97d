package com.webengage.sdk.android.actions.rules.expression;

public class DefaultValueResolver implements ValueResolver {

    /**
     * Resolves a literal token: null, true, false, a quoted string or a number.
     *
     * @throws NumberFormatException for any other token.
     */
    @Override
    public Object resolve( final String token ) {
        if ( token.equals( "null" ) )
            return null;
        if ( token.equalsIgnoreCase( "true" ) || token.equalsIgnoreCase( "false" ) )
            return Boolean.valueOf( token );
        if ( token.length() >= 2 && token.startsWith( "\"" ) && token.endsWith( "\"" ) )
            return token.substring( 1, token.length() - 1 );
        return Double.valueOf( token );
    }
}
