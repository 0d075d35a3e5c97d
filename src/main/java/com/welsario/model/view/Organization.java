/*
 * Holds an organization's name, logo and register code as read-only values, plus a discount that,
 * unlike the others, can be replaced through its setter.
 */
package com.welsario.model.view;

public class Organization {

    private String name;

    private String logo;

    private String registerCode;

    private Discount discount;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }
}
