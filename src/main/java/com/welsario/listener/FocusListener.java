/*
 * Forwards focus gain and loss of a view to a FocusCallback with the position fixed at
 * construction.
 */
package com.welsario.listener;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    final FocusCallback callback;
    final int position;

    public FocusListener(FocusCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // b is true when the view has just gained focus and false when it lost it.
        callback.onItemFocusChange(position, view, b);
    }

    public interface FocusCallback {
        void onItemFocusChange(int position, View v, boolean b);
    }
}
