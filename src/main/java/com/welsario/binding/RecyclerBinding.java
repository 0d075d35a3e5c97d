/*
 * Wraps a layout whose only exposed view is a RecyclerView and binds no variables, so callers
 * configure the list directly through recyclerView.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    protected RecyclerBinding(final Object bindingComponent, final View root, final int localFieldCount
                             , final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
