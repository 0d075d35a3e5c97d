/*
 * Immutable list row: a title, icon text, an optional color, whether to show an arrow, and the
 * row's position. color is an Integer and may be null, unlike the primitive fields.
 */
package com.welsario.model.view;

public class GeneralListItem {

    private String title;

    private String icon;

    private Integer color;

    private boolean showArrow;

    private int itemPosition;

    public GeneralListItem(String title, String icon, Integer color, boolean showArrow, int itemPosition) {
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.showArrow = showArrow;
        this.itemPosition = itemPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public int getItemPosition() {
        return itemPosition;
    }
}
