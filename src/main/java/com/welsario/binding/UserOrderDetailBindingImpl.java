/*
 * Concrete binding for a user order detail screen whose root scroll view wraps an included layout
 * bound as baseOrderDetail. Setting userOrderDetail or invalidating marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the lock and
 * forwards the detail to the included binding. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to the included binding, whose changes are observed as local
 * field 0.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.databinding.ViewDataBinding;
import android.view.View;

public class UserOrderDetailBindingImpl extends UserOrderDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sparseIntArray;
    static {
        // Two views are mapped: index 0 is the root, which carries one include whose binding goes
        // at index 1, inflated from include_base_order_detail.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0,
            new String[] {"include_base_order_detail"},
            new int[] {1},
            new int[] {R.layout.include_base_order_detail});
        // No views with plain ids need mapping, so there is no id-to-index table.
        sparseIntArray = null;
    }
    // views
    private final android.support.v4.widget.NestedScrollView scrollView;

    public UserOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a two-slot array filled according to the include
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private UserOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, watched so that its changes reach onFieldChange
        // as id 0.
        super(bindingComponent, root, 1
            , (com.welsario.binding.PriceDetailBinding) bindings[1]
            );
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag the mapping relied on, then tags the root and forces a full first bind.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, discarding the all-ones initial
                // value; bit 0x4 alone is enough because executeBindings tests 0x6.
                mDirtyFlags = 0x4L;
        }
        baseOrderDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseOrderDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.userOrderDetail == variableId) {
            setUserOrderDetail((com.welsario.model.view.UserOrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any variable id other than userOrderDetail, so the caller knows
            // the value was not applied.
            return variableSet;
    }

    @Override
    public void setUserOrderDetail(com.welsario.model.view.UserOrderDetail UserOrderDetail) {
        this.userOrderDetail = UserOrderDetail;
        synchronized(this) {
            // Bit 0x2 marks the detail as changed so the next executeBindings forwards it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userOrderDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseOrderDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBaseOrder((com.welsario.binding.PriceDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBaseOrder(com.welsario.binding.PriceDetailBinding IncludedBaseOrder, int fieldId) {
        // Field id 0 is data binding's catch-all id, so any change in the included binding sets
        // bit 0x1. That bit alone does not re-forward the detail, but the included views are still
        // refreshed by executeBindingsOn.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter racing this pass sets
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.UserOrderDetail userOrderDetail = this.userOrderDetail;

        // Example: after only setUserOrderDetail the flags are 0x2, and 0x2 & 0x6 = 0x2, so the
        // detail is passed down; with only 0x1, 0x1 & 0x6 = 0 and the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            baseOrderDetail.setOrderDetail(userOrderDetail);
        }
        // Runs whatever the flags are, so the included binding carries out its own pending work in
        // the same pass.
        ViewDataBinding.executeBindingsOn(baseOrderDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseOrderDetail
        flag 1 (0x2L): userOrderDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
