/*
 * Read-only delivery zone: a whole-number price with a minimum and maximum time.
 */
package com.welsario.model.view;

public class DeliveryZone {

    private int price;

    private int minTime;

    private int maxTime;

    public int getPrice() {
        return price;
    }

    public int getMinTime() {
        return minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }
}
