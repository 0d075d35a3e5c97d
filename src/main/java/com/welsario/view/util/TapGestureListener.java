package com.welsario.view.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tells a gesture detector that a single tap (not a scroll or a long press) happened.
 */
public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
