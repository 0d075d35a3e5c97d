package com.welsario.view.util;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

import io.reactivex.functions.Consumer;

/**
 * The bottom navigation of the main screen.
 */
public class ViewUtils {

    /** Every tab shows its label and keeps its place. */
    public static void setupBottomNav(BottomNavigationView bottomNav) {
        bottomNav.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNav.setItemHorizontalTranslationEnabled(false);
    }

    public static void selectTab(BottomNavigationView bottomNav, int index) {
        if (index < bottomNav.getMenu().size()) {
            bottomNav.getMenu().getItem(index).setChecked(true);
        }
    }

    public static void setEnabled(BottomNavigationView bottomNav, boolean enabled) {
        bottomNav.setEnabled(enabled);
    }

    /** When the menu sheet closes, the home tab is selected again. */
    public static Consumer<Boolean> createCloseCallback(BottomNavigationView bottomNav) {
        return closed -> {
            if (closed) {
                selectTab(bottomNav, 2);
            }
        };
    }
}
