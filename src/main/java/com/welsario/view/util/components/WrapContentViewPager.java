/*
 * Lets a ViewPager size its height to one page. Under an AT_MOST height spec, it measures the
 * child at the stored index with unlimited height and fixes the pager to that height. Any other
 * spec is passed through unchanged.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p/>
 * this view pager resolve problem if view pager has scroll view in its layouts and
 * have "wrap_content" height
 */
public class WrapContentViewPager extends ViewPager {

    private int currentPage = 0;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Requests a layout so the new page's height is applied, whereas setmCurrentPagePosition only
     * stores the index.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int height = 0;

            boolean wrapContentHeight = MeasureSpec.getMode(heightMeasureSpec) ==
                    MeasureSpec.AT_MOST;

            if (wrapContentHeight) {
                // The index selects a child view, not an adapter position. For example, a child
                // measuring 480 px yields an EXACTLY 480 spec. With no such child, or after an
                // exception, the incoming spec is used.
                View view = getChildAt(currentPage);
                if (view != null) {
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = view.getMeasuredHeight();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setmCurrentPagePosition(int currentPage) {
        this.currentPage = currentPage;
    }

}
