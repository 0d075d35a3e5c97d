/*
 * Holds references to a coordinator root, a tab layout and an AdvanceViewPager found in the
 * inflated view, with no variables or observables to bind. The tab layout and pager are passed up
 * to the base class. Binding passes only clear the dirty flag, so views never change after
 * construction.
 */
package com.welsario.binding;

import com.welsario.R;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

public class CoordinatorTabPagerBinding extends AdvanceTabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two untagged views are placed in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.location_selector_tab_layout, 1);
        sViewsWithIds.put(R.id.advance_view_pager, 2);
    }

    // views
    private final CoordinatorLayout root;

    private long mDirtyFlags = -1L;

    public CoordinatorTabPagerBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoordinatorTabPagerBinding(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable slots, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
                , (android.support.design.widget.TabLayout) bindings[1]
                , (com.welsario.view.util.AdvanceViewPager) bindings[2]);
        // Slot 0 is the tagged root; its tag is cleared after lookup.
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views depend on data, so clearing the flag is all that is needed to end the
            // pending state.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
