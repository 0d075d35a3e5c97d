/*
 * Turns off swipe paging by refusing touch events while the direction is NONE. Page changes made
 * in code, such as setCurrentItem or the tabs, still work.
 */
package com.welsario.view.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A view pager whose pages can be kept from swiping (the tabs then change the page).
 */
public class AdvanceViewPager extends ViewPager {

    public enum SwipeDirection {
        ALL, NONE
    }

    /**
     * ALL by default, so the pager swipes like a plain ViewPager until it is told otherwise.
     */
    private SwipeDirection allowedSwipeDirection = SwipeDirection.ALL;

    public AdvanceViewPager(Context context) {
        super(context);
    }

    public AdvanceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With NONE this returns false before the superclass sees the event, so the pager never
        // intercepts a drag and the touch stays with the children.
        return allowedSwipeDirection != SwipeDirection.NONE && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return allowedSwipeDirection != SwipeDirection.NONE && super.onTouchEvent(event);
    }
}
