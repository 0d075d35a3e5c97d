package com.welsario.view.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welsario.R;
import com.welsario.view.util.buttonbar.ButtonConfig;

/**
 * The button bar at the bottom of the screen, in the activity's button_bar row above the bottom navigation when it
 * has one: the primary button (its label and listener) and the secondary one of a {@link ButtonConfig}; a button
 * without a label is left out, and a bar without buttons is removed.
 */
public class ButtonBar {

    private static final String TAG = "button_bar";

    private Activity activity;

    public ButtonBar(Activity activity) {
        this.activity = activity;
    }

    public void setButtons(ButtonConfig config) {
        ViewGroup content = activity.findViewById(R.id.button_bar);
        if (content == null) {
            content = activity.findViewById(android.R.id.content);
        }
        View old = content.findViewWithTag(TAG);
        if (old != null) {
            content.removeView(old);
        }
        LinearLayout bar = new LinearLayout(activity);
        bar.setTag(TAG);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        addButton(bar, config.getLabelResId(), config.getPrimaryListener());
        addButton(bar, config.getIconResId(), config.getSecondaryListener());
        if (bar.getChildCount() > 0) {
            content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    private void addButton(LinearLayout bar, int labelResId, View.OnClickListener listener) {
        if (labelResId == 0) {
            return;
        }
        Button button = new Button(activity);
        button.setText(labelResId);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
