/*
 * Forwards key events of a view to a KeyCallback together with a fixed item position.
 */
package com.welsario.listener;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListener implements View.OnKeyListener {
    final KeyCallback callback;
    final int position;

    public KeyListener(KeyCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The callback's return value goes straight to Android: true marks the key event as
        // consumed.
        return callback.onItemKey(position, v, keyCode, event);
    }

    public interface KeyCallback {
        boolean onItemKey(int p, View v, int keyCode, KeyEvent event);
    }
}
