package com.welsario.view.controller.fragment.restaurant;

/**
 * Told which of the two buttons of the sort screen was pressed.
 */
public interface RestaurantButtonsCallback {

    void onOptionSelected(boolean second);
}
