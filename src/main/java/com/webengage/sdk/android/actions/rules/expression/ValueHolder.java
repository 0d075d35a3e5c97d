/*
 * Wraps a value in an AtomicReference; getValue returns its current content.
 */
package com.webengage.sdk.android.actions.rules.expression;

import java.util.concurrent.atomic.AtomicReference;

public class ValueHolder {

    private AtomicReference<Object> value;


    public Object getValue() {
        return value.get();
    }
}
