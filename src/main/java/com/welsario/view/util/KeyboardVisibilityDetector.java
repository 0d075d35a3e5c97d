package com.welsario.view.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * {@link KeyboardVisibilityDetector} is to catching keyboard visibility
 */
public class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    private static HashMap<KeyboardListener, KeyboardVisibilityDetector> instances = new HashMap<>();
    private float density = 1;
    private KeyboardListener listener;
    private View contentView;

    private KeyboardVisibilityDetector(Activity activity, KeyboardListener listener) {
        this.listener = listener;
        contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * This method will attach listener with activity, detaching any earlier registration of it first
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    public static void attach(Activity activity, KeyboardListener listener) {
        detach(listener);
        instances.put(listener, new KeyboardVisibilityDetector(activity, listener));
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of the window area that is still visible.
        contentView.getWindowVisibleDisplayFrame(r);
        int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
        float dp = heightDiff / density;
        boolean isOpen = dp > 200;
        if (listener != null) {
            listener.onKeyboardVisibilityChanged(isOpen);
        }
    }

    /**
     * This method will detach listener
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    public static void detach(KeyboardListener listener) {
        if (instances.containsKey(listener)) {
            instances.get(listener).release();
            instances.remove(listener);
        }
    }

    private void release() {
        listener = null;
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * This interface will work in connect with {@link KeyboardVisibilityDetector} class
     *
     * @see KeyboardVisibilityDetector
     */
    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }
}
