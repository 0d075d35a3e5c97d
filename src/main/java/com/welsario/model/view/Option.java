/*
 * A food option with an id, a name and an integer price; @Parcel lets Parceler read and write its
 * private fields.
 */
package com.welsario.model.view;

import org.parceler.Parcel;

@Parcel
public class Option {

    private String foodOptionId;

    private String foodOptionName;

    private int foodOptionPrice;

    public String getFoodOptionId() {
        return foodOptionId;
    }

    public String getFoodOptionName() {
        return foodOptionName;
    }

    public int getFoodOptionPrice() {
        return foodOptionPrice;
    }
}
