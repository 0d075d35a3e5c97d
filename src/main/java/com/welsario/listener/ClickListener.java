/*
 * Forwards a view click to a ClickCallback together with an item position fixed at construction,
 * so one callback can tell which item was tapped.
 */
package com.welsario.listener;

import android.view.View;

/**
 * One instance per position; the callback and index never change after construction.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int p, View v);
    }
}
