/*
 * A titled price line with an optional description. The two-argument constructor leaves the
 * description null; the three-argument one chains to it, then sets the description.
 */
package com.welsario.model.view;

public class PriceAttribute {

    private String title;

    private int price;

    private String description;

    public PriceAttribute(String title, int price) {
        this.title = title;
        this.price = price;
    }

    public PriceAttribute(String title, int price, String description) {
        this(title, price);
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
