package com.welsario.view.util;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.view.View;

/**
 * Follows the collapsing header of a menu, basket or payment screen: the collapsed bar's views fade in as the
 * header collapses, the header's own views fade out, and a moving logo stays lined up with its anchor.
 */
public class MenuOffsetHelper {

    private Activity activity;

    public MenuOffsetHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param bar      the collapsed bar, shown as the header collapses
     * @param title    the collapsed bar's title, likewise
     * @param subtitle the collapsed bar's subtitle, or null
     * @param fading   the header's views, hidden as it collapses
     */
    public AppBarLayout.OnOffsetChangedListener createOffsetListener(View bar, View title, View subtitle, View... fading) {
        return (appBarLayout, verticalOffset) -> {
            int range = appBarLayout.getTotalScrollRange();
            float collapsed = range == 0 ? 0f : Math.min(1f, -verticalOffset / (float) range);
            bar.setAlpha(collapsed);
            title.setAlpha(collapsed);
            if (subtitle != null) {
                subtitle.setAlpha(collapsed);
            }
            for (View view : fading) {
                if (view != null) {
                    view.setAlpha(1f - collapsed);
                }
            }
        };
    }

    /** Moves the view and the target vertically so that their centres line up with the anchor's. */
    public void alignViews(View view, View anchor, View target) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int anchorCenter = anchorLocation[1] + anchor.getHeight() / 2;
        centerOn(view, anchorCenter);
        centerOn(target, anchorCenter);
    }

    private void centerOn(View view, int center) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        view.setTranslationY(view.getTranslationY() + center - (location[1] + view.getHeight() / 2));
    }
}
