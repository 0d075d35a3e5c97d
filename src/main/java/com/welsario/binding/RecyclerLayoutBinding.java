/*
 * Binds a layout whose root is a RelativeLayout holding a RecyclerView with id recyclerView, and
 * passes that view to RecyclerBinding. The public constructor collects the views into a two-slot
 * array through mapBindings, and the private constructor casts them out. The layout has no
 * variables, so the dirty flag only records whether the rebind requested in the constructor has
 * run yet.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ir.ma7.peach2.R;

public class RecyclerLayoutBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // Slot 1 of the bindings array receives recyclerView, and slot 0 is kept for the root, so
        // the array size passed to mapBindings is 2.
        viewIdsMap.put(R.id.recyclerView, 1);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to bit 0.
     */
    private long dirtyFlags = -1L;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so it no longer carries layout markup; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to evaluate, running the bindings only clears the
            // flag, which turns hasPendingBindings false.
            this.dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and stores nothing, because this layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
