package com.webengage.sdk.android.actions.rules.expression;

import java.util.List;

public abstract class Function {

    private int precedence = Integer.MAX_VALUE;
    private String name = null;
    /**
     * Create a new function with given name.
     *
     * @param name The name of the function.
     */
    public Function( final String name ) {
        this.name = name;
    }

    /**
     * Apply this function to the given parameters.
     *
     * @param parameters The parameters.
     *
     * @return The result of the function.
     */
    public abstract Object apply( final List<Object> parameters );

    /**
     * Get the name of this function.
     *
     * @return The name of the function.
     */
    public String getName() {
        return name;
    }
}
