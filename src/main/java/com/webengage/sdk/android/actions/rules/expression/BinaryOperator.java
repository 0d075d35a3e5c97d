package com.webengage.sdk.android.actions.rules.expression;

public abstract class BinaryOperator {

    private final String name;
    private final int precedence;

    /**
     * Create a new operator with given name and precedence.
     *
     * @param name The name of the operator.
     * @param precedence The precedence of the operator: the higher binds the tighter.
     */
    public BinaryOperator( final String name, final int precedence ) {
        this.name = name;
        this.precedence = precedence;
    }

    /**
     * Apply this operator to the given operands.
     *
     * @return The result of the operator.
     */
    public abstract Object apply( final Object arg0, final Object arg1 );

    public String getName() {
        return name;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isRightAssociative() {
        return false;
    }
}
