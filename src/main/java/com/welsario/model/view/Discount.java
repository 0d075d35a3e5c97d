/*
 * Immutable discount fixed at construction; only id and code are exposed, while percent and
 * maxAmount are stored without getters.
 */
package com.welsario.model.view;

public class Discount {

    private int id;

    private int percent;

    private int maxAmount;

    private String code;

    public Discount(int id, int percent, int maxAmount, String code) {
        this.id = id;
        this.percent = percent;
        this.maxAmount = maxAmount;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
