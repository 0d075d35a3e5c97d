/*
 * Binds a layout holding a tab strip and a pager to TabbedPagerBindingBase. It declares no
 * variables and observes no values, so a binding pass only clears its dirty flag.
 */
package com.welsario.binding;

import com.welsario.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.view.util.AdvanceViewPager;

public class TabViewPagerBinding extends TabbedPagerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no includes and only two id-only views, so mapBindings fills a 3-slot array:
        // the root at 0, the tab layout at 1 and the pager at 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_view_pager_tab_layout, 1);
        sViewsWithIds.put(R.id.tab_view_pager_view_pager, 2);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public TabViewPagerBinding(
        DataBindingComponent bindingComponent,
        View root) {
        this(
            bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabViewPagerBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // Passes 0 observable field ids, which fits onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0, (TabLayout) bindings[1],
            (AdvanceViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It stays set until executeBindings runs, and
            // hasPendingBindings checks nothing else.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so clearing the flag simply ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
