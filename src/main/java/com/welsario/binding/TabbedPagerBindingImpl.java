/*
 * Concrete binding for a tabbed pager layout that has no bindable variables. A static table maps
 * layout ids to slots in a bindings array. The public constructor has mapBindings fill that array
 * from the view tree, and the private constructor casts the slots into the tab, pager and card
 * views it passes to the superclass. A rebind only clears the dirty flag, because nothing is
 * bound.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welsario.view.util.components.WrapContentViewPager;

import ir.ma7.peach2.R;

public class TabbedPagerBindingImpl extends TabPagerBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Slots 2 to 4 are found by id, and slots 0 and 1 hold the two views kept as mboundView0
        // and mboundView1, which together make up the five entries requested from mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainlayout, 2);
        viewIdMap.put(R.id.tabs, 3);
        viewIdMap.put(R.id.viewpager, 4);
    }

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags;

    public TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (WrapContentViewPager) bindings[4], (CardView) bindings[2]);
        // The value -1 sets every bit, so all state counts as dirty until invalidateAll below sets
        // the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a rebind only resets the flags, under the same lock that
        // invalidateAll and hasPendingBindings take.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
