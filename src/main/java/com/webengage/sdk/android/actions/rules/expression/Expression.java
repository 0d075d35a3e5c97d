/*
 * Holds an expression as text or as a token list and evaluates it through the shared
 * ExpressionEvaluator, tokenizing lazily when no tokens are held.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.List;

public class Expression {

    private String expression = null;
    private List<String> tokens = null;

    public Expression( final String expression ) {
        this.expression = expression;
        this.tokens = ExpressionEvaluator.getInstance().tokenize( this.expression );
    }


    public Expression( List<String> tokens ) {
        this.tokens = tokens;
    }



    public Object evaluate() {
        if ( tokens == null ) {
            tokens = ExpressionEvaluator.getInstance().tokenize( expression );
        }
        try {
            return ExpressionEvaluator.getInstance().evaluateRpn( tokens );
        } catch ( Exception e ) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Null when built from a token list.
        return this.expression;
    }
}
