/*
 * Value holder for one button bar setup: label and icon resource ids plus primary and secondary
 * click listeners, never reassigned after construction.
 */
package com.welsario.view.util.buttonbar;

import android.view.View;

public class ButtonConfig {
    private int labelResId;
    private int iconResId;
    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;

    /**
     * Values are stored as given, and nothing rejects zero ids or null listeners.
     */
    public ButtonConfig(int labelResId, int iconResId, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    public View.OnClickListener getPrimaryListener() {
        return primaryListener;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public View.OnClickListener getSecondaryListener() {
        return secondaryListener;
    }

    public int getIconResId() {
        return iconResId;
    }
}
