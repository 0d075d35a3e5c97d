/*
 * Binds a linear layout wrapping a recycler view, passing the recycler from slot 1 to the
 * superclass and keeping the root from slot 0. Nothing is observed here (the 0 in the super call),
 * and executeBindings only clears the dirty bits, so after one pass hasPendingBindings returns
 * false until invalidateAll sets 0x2 again.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.view.View;

public class RecyclerContainerBinding2 extends RecyclerBinding2 {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only the recycler view is found by id; the root is placed in slot 0 by its binding tag.
        viewIdMap.put(R.id.recycler_view, 1);
    }

    // views
    private final android.widget.LinearLayout container;

    private long dirtyFlags = -1;

    public RecyclerContainerBinding2(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, android.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    private RecyclerContainerBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]);

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.adapter is accepted and routed to setAdapter; any other id returns false.
        if (BR.adapter == variableId) {
            setAdapter((android.support.v7.widget.RecyclerView.Adapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Resets the pending state under the lock so hasPendingBindings reports false after this
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public void setAdapter(android.support.v7.widget.RecyclerView.Adapter Adapter) {
    }
}
