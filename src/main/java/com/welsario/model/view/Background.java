/*
 * Immutable pair of texts, big and small, fixed at construction and exposed only through getters.
 */
package com.welsario.model.view;

public class Background {

    private String big;

    private String small;

    public Background(String big, String small) {
        this.big = big;
        this.small = small;
    }

    public String getBig() {
        return big;
    }

    public String getSmall() {
        return small;
    }
}
