/*
 * Binds a layout whose root is a FrameLayout wrapping one LinearLayout that is found by id. It
 * stores no variables and observes no fields, so a binding pass only has to clear the dirty flags.
 * The public constructor maps the views into an array, and the private one casts them, tags the
 * root and schedules one pass through invalidateAll.
 */
package com.welsario.binding;

import com.welsario.R;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FrameContainerBinding2 extends FrameContainerBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.price_detail_container, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FrameContainerBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the mapped array holds the root and slot 1 holds price_detail_container, as
        // registered in viewIds, which is why two slots are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private FrameContainerBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was only needed to locate this view while mapping bindings, so it is cleared
        // once the reference is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 is the only flag, so setting it marks the whole layout dirty, and
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags is what lets
            // hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
