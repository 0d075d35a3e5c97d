/*
 * Binds the filter layout: it fetches the layout's views through id-to-slot tables and applies the
 * icon font to two text views. It attaches click handlers to two buttons and turns each click into
 * a call on the filter view model. A dirty-flag word, guarded by synchronized(this), records
 * pending work; invalidateAll sets bit 2, and executeBindings copies and clears the flags before
 * it acts. Clicks reach onItemClick through two ClickListener instances, with ids 1 and 2, and
 * become onFilterApplied(false) or onFilterApplied(true).
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.restaurant.FilterViewModel;

import ir.ma7.peach2.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class FilterBindingImpl extends FilterBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout ids to slots 5–10 of the bindings array that mapBindings fills; slots 0–4 hold
     * the views read in the private constructor, and the superclass receives slots 5–10.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linearLayout11, 5);
        viewIdMap.put(R.id.linearLayout12, 6);
        viewIdMap.put(R.id.category, 7);
        viewIdMap.put(R.id.categorySpinner, 8);
        viewIdMap.put(R.id.line, 9);
        viewIdMap.put(R.id.offerMenus, 10);
    }

    private final TextView mboundView2;
    private final FancyButton mboundView3;
    private final FancyButton mboundView4;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 is the bindings array length, one slot for each index 0–10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[10], (View) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[6]);
        // All bits are set until invalidateAll, at the end of the constructor, replaces them with
        // 2.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FancyButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FancyButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the values onItemClick switches on; each listener hands its click
        // back to this object.
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 2);
        // Sets flag 2, so the first executeBindings applies the fonts and click listeners.
        invalidateAll();
    }

    @Override
    public void setFilterViewModel(FilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
        // Flags change under the same lock that executeBindings uses to read and clear them.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means flags set while the views are updated mark
            // a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so fonts and listeners are applied once per full
        // invalidation.
        if ((dirtyFlags & 2) != 0) {
            FontUtils.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.icon_font));
            this.mboundView3.setOnClickListener(this.mCallback5);
            this.mboundView4.setOnClickListener(this.mCallback6);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 1 from setFilterViewModel, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.handler is accepted, and the value is cast to FilterViewModel; any other id
        // returns false so the caller knows it was not handled.
        if (BR.handler == variableId) {
            setFilterViewModel((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int callbackID, View v) {
        boolean viewModelNotNull = true;
        boolean viewModelJavaLangBooleanFalse;
        FilterViewModel filterViewModel;
        // Id 1 comes from mboundView3 through mCallback5 and passes false; id 2 comes from
        // mboundView4 through mCallback6 and passes true. A null view model or an unknown id drops
        // the click.
        switch (callbackID) {
            case 1:
                filterViewModel = this.filterViewModel;
                if (filterViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    viewModelJavaLangBooleanFalse = false;
                    filterViewModel.onFilterApplied(viewModelJavaLangBooleanFalse);
                    return;
                }
                return;
            case 2:
                filterViewModel = this.filterViewModel;
                if (filterViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    viewModelJavaLangBooleanFalse = true;
                    filterViewModel.onFilterApplied(viewModelJavaLangBooleanFalse);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
