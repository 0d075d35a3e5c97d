/*
 * Read-only holder of a payment's whole-number amounts (pack, tax, carry, total, balance) plus a
 * type label; total is stored as given, not computed from the others.
 */
package com.welsario.model.view;

public class Amount {

    private String type;

    private int pack;

    private int tax;

    private int carry;

    private int total;

    private int balance;

    public String getType() {
        return type;
    }

    public int getPack() {
        return pack;
    }

    public int getTax() {
        return tax;
    }

    public int getCarry() {
        return carry;
    }

    public int getTotal() {
        return total;
    }

    public int getBalance() {
        return balance;
    }
}
