/*
 * Gives a vertical, top-to-bottom list whose smooth scrolling runs through an inner
 * LinearSmoothScroller that gets its direction from this manager and stops with the target item at
 * the top edge.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class ChiliLinearLayoutManager extends LinearLayoutManager {

    public ChiliLinearLayoutManager(Context context) {
        // The false argument keeps items in normal order rather than reversed.
        super(context , LinearLayoutManager.VERTICAL,false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * SmoothScroller that can scroll to any position if the position exists even if the position has not been laid out yet
     */
    private class PositionSmoothScroller extends LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegating to the enclosing manager provides a direction even when the target has
            // not been laid out yet.
            return ChiliLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Aligns the target's top with the list's top rather than scrolling only until it
            // becomes visible.
            return SNAP_TO_START;
        }
    }
}
