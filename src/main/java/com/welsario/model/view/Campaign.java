/*
 * Read-only campaign code paired with a whole-number amount.
 */
package com.welsario.model.view;

public class Campaign {

    private String code;

    private int amount;

    public String getCode() {
        return code;
    }

    public int getAmount() {
        return amount;
    }
}
