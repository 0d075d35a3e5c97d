/*
 * Immutable pair of an icon character string and an int color, both fixed at construction.
 */
package com.welsario.model.view;

public class ChiliAlertDialogIcon {

    private String iconChar;

    private int color;

    public ChiliAlertDialogIcon(String iconChar, int color) {
        this.iconChar = iconChar;
        this.color = color;
    }

    public String getIconChar() {
        return iconChar;
    }

    public int getColor() {
        return color;
    }
}
