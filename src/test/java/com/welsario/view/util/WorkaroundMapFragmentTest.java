/*
 * Adds WorkaroundMapFragment to a bare FragmentActivity and sends a press, a move and a release to
 * its first child view. The touch listener is expected to hear of the press and the release but
 * not the move.
 */
package com.welsario.view.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkaroundMapFragmentTest {

    @Test
    public void reportsPressAndReleaseOnTheMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkaroundMapFragment fragment = new WorkaroundMapFragment();
        // commitNow adds the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A one-element array gives the lambda a counter it can increment, because a local int
        // captured by a lambda must stay effectively final.
        int[] touches = {0};
        fragment.setTouchListener(() -> touches[0]++);

        View overlay = ((ViewGroup) fragment.getView()).getChildAt(0);
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 50, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 50, 0));

        assertEquals(2, touches[0]);
    }
}
