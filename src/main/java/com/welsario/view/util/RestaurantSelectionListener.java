package com.welsario.view.util;

/**
 * Marks a screen that shows restaurants the user picks from (the restaurants on the map).
 */
public interface RestaurantSelectionListener {
}
