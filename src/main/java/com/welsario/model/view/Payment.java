/*
 * A read-only payment entry: amount, remaining balance, creation text and description, plus a
 * deposit flag read through isIsDeposit.
 */
package com.welsario.model.view;

public class Payment {

    private int amount;

    private int remaining;

    private String created;

    private String description;

    private boolean isDeposit;

    public int getAmount() {
        return amount;
    }

    public int getRemaining() {
        return remaining;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public boolean isIsDeposit() {
        return isDeposit;
    }
}
