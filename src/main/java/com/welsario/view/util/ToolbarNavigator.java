package com.welsario.view.util;

import com.welsario.view.controller.activity.MainActivity;
import com.welsario.viewmodel.MainViewModel;

/**
 * The navigation icon of the main toolbar: the menu on the top-level screens (opens the bottom sheet), a back
 * arrow on the others.
 */
public class ToolbarNavigator {

    private MainActivity activity;
    private IconGlyphMap glyphs = new IconGlyphMap();

    public ToolbarNavigator(MainActivity activity) {
        this.activity = activity;
    }

    public void showMenuIcon() {
        activity.getBinding().navIcon.setText(glyphs.getGlyph("burger2"));
        activity.getBinding().navIcon.setOnClickListener(v -> ((MainViewModel) activity.getViewModel()).expandBottomSheet());
    }

    public void showBackArrow() {
        activity.getBinding().navIcon.setText(glyphs.getGlyph("arrow-right"));
        activity.getBinding().navIcon.setOnClickListener(v -> activity.onBackPressed());
    }
}
