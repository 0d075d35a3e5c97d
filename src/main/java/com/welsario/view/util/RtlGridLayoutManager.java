package com.welsario.view.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid laid out from right to left, as the app's Persian screens read.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
