/*
 * Shows a view after half a second, hides it two seconds later and then calls the optional
 * callback.
 */
package com.welsario.view.util;

import android.os.Handler;
import android.view.View;

public class TimedViewVisibility {

    private View view;
    /**
     * Replaced by each showTemporarily call, so a pending hide notifies the latest listener.
     */
    private OnHiddenCallback listener;

    public TimedViewVisibility(View view) {
        this.view = view;
    }

    private void hideAndNotify() {
        view.setVisibility(View.GONE);
        // With no listener, the view is only hidden.
        if (listener != null)
            listener.onHidden();
    }

    private void showView() {
        view.setVisibility(View.VISIBLE);
    }

    public void showTemporarily(OnHiddenCallback listener) {
        this.listener = listener;
        int startDelay = 500;

        // Both Handlers bind to the calling thread's Looper, so this must run on a Looper thread
        // such as the main thread; neither post is ever cancelled.
        new Handler().postDelayed(() -> {
            showView();
            new Handler().postDelayed(() -> hideAndNotify(), 2000);
        }, startDelay);
    }

    public interface OnHiddenCallback {
        void onHidden();
    }
}
