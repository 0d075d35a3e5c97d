/*
 * A map fragment that lays a transparent, full-size frame over the map view and reports each
 * primary touch-down and touch-up to an optional listener. Every event is still passed on to the
 * map, so the map keeps handling it. The listener can be set or replaced at any time, and touches
 * are simply not reported while it is null.
 */
package com.welsario.view.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {

    private MapTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // The view returned by the superclass is cast to ViewGroup below, so it must be one for
        // the overlay to be added.
        View layout = super.onCreateView(inflater, parent, savedInstanceState);

        // transparent overlay that reports touches on the map
        TouchInterceptLayout frame = new TouchInterceptLayout(getActivity());
        frame.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frame, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return layout;

    }


    /**
     * Passing null turns reporting off.
     */
    public void setTouchListener(MapTouchListener listener) {
        touchListener = listener;
    }


    /**
     * An inner (non-static) class, so it can read the enclosing fragment's current touchListener
     * on each event.
     */
    public class TouchInterceptLayout extends FrameLayout {

        public TouchInterceptLayout(Context context) {
            super(context);
        }


        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // getAction() is compared unmasked, so only primary-pointer down and up match; moves,
            // cancels and extra-finger events are not reported.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (touchListener != null)
                        touchListener.onMapTouched();
                    break;
                case MotionEvent.ACTION_UP:
                    if (touchListener != null)
                        touchListener.onMapTouched();
                    break;
            }
            // The event is always forwarded and the result of super is returned, so the overlay
            // never consumes touches meant for the map.
            return super.dispatchTouchEvent(ev);
        }

    }


    public interface MapTouchListener {
        void onMapTouched();
    }
}
