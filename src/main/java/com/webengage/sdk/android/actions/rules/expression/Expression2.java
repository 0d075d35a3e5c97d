package com.webengage.sdk.android.actions.rules.expression;

import java.util.List;

public class Expression2 {

    private String expression = null;
    private List<String> tokens = null;

    public Expression2( final String expression ) {
        this.expression = expression;
        this.tokens = ExpressionEvaluator.getInstance().tokenize( this.expression );
    }


    public Expression2( List<String> tokens ) {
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
        return this.expression;
    }
}
