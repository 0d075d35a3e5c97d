/*
 * Menu section with a name, icon slug, id, foods and a visible flag; only visibility can be
 * changed after construction.
 */
package com.welsario.model.view;

import java.util.ArrayList;
import java.util.List;

public class MenuSection {

    private String name;

    private String iconSlug;

    private int id;

    private List<Food> foods = new ArrayList<>();

    private boolean visible = true;

    public MenuSection() {
    }

    public MenuSection(String name, String iconSlug, int id, List<Food> foods) {
        this.name = name;
        this.iconSlug = iconSlug;
        this.id = id;
        // The given list is stored as is, so a null argument makes getFoods return null despite
        // the empty default.
        this.foods = foods;
    }

    public String getName() {
        return name;
    }

    public String getIconSlug() {
        return iconSlug;
    }

    public List<Food> getFoods() {
        return foods;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
