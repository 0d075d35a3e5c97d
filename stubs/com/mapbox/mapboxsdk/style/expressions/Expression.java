// Stand-in for Mapbox's Expression (a style expression: an operator and its arguments); toString gives its JSON form.
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class Expression {

    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression literal(Object value) {
        return new Expression("literal", value);
    }

    public static Expression get(String key) {
        return new Expression("get", key);
    }

    public static Expression has(String key) {
        return new Expression("has", key);
    }

    public static Expression gte(Expression left, Expression right) {
        return new Expression(">=", left, right);
    }

    public static Expression lt(Expression left, Expression right) {
        return new Expression("<", left, right);
    }

    public static Expression all(Expression... input) {
        return new Expression("all", (Object[]) input);
    }

    public static Expression toNumber(Expression... input) {
        return new Expression("to-number", (Object[]) input);
    }

    public static Expression toString(Expression input) {
        return new Expression("to-string", input);
    }

    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        for (Object argument : arguments) {
            array.add(argument instanceof Expression ? ((Expression) argument).toValue() : argument);
        }
        return array.toArray();
    }

    private Object toValue() {
        return operator.equals("literal") ? arguments[0] : toArray();
    }

    @Override
    public String toString() {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(toValue());
    }
}
