/*
 * Holds a keyed flag with a fa label; only value can change once the fields are filled.
 */
package com.welsario.model.view;

public class Disability {

    private String key;

    private String fa;

    private boolean value;

    public String getKey() {
        return key;
    }

    public String getFa() {
        return fa;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
