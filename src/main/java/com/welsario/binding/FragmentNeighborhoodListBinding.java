/*
 * Binds the neighborhood list screen: the adapter goes onto the RecyclerView, and the view model's
 * onSearchTextChanged becomes the search input's on-change callback. setNeighborhoodViewModel
 * marks 0x1 and setAdapter marks 0x2, each followed by a rebind request. executeBindings copies
 * and clears the bits under the lock, then reapplies only the parts whose masks match, with 0x4
 * meaning a full invalidation.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welsario.viewmodel.location.NeighborhoodListViewModel;

import ir.ma7.peach2.view.widget.MBaseRecyclerViewAdapter;

public class FragmentNeighborhoodListBinding extends NeighborhoodListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNeighborhoodListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the RecyclerView at 1 and the search EditText
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNeighborhoodListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks below, so a full invalidation rebinds the adapter and
                // the watcher together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel goes to setNeighborhoodViewModel. A wrongly typed value fails at the cast,
        // and unknown ids return false.
        if (BR.viewModel == variableId) {
            setNeighborhoodViewModel((NeighborhoodListViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((MBaseRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNeighborhoodViewModel(@Nullable NeighborhoodListViewModel NeighborhoodViewModel) {
        this.neighborhoodViewModel = NeighborhoodViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to read bit 0x1.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable MBaseRecyclerViewAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        MBaseRecyclerViewAdapter adapter = this.adapter;
        NeighborhoodListViewModel neighborhoodViewModel = this.neighborhoodViewModel;

        // Example: setAdapter gives flags 0x2. The mask 0x6 matches but 0x5 does not, so only the
        // adapter is replaced and the text watcher stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null view model passes a null on-change callback, so no search callback remains.
            // Otherwise each text change goes to onSearchTextChanged through a method reference.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null,
                    neighborhoodViewModel == null ? null : neighborhoodViewModel::onSearchTextChanged, null);
        }
    }
}
