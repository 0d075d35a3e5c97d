/*
 * Wires the submit button of an eighteen-view checkout layout to a BasketAdapter, which opens an
 * address picker on tap. setViewModel, directly or through setVariable, stores the adapter, sets
 * bit 0x1 and requests a rebind. executeBindings acts only on the full-rebind bit 0x2, where it
 * attaches the click listener. The tap handler reads the adapter at click time, so replacing the
 * adapter needs no rebind to take effect.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.welsario.view.util.components.ChiliSwitchView;
import com.welsario.viewmodel.adapter.BasketAdapter;
import mehdi.sakout.fancybuttons.FancyButton;

public class PageLayoutBinding extends CheckoutFormBinding implements com.welsario.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 views are mapped, with the ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots: the adapter is not registered, and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (ChiliSwitchView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextInputEditText) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (FancyButton) bindings[16]
            , (TextView) bindings[17]
            );
        this.container.setTag(null);
        this.countText.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.switchView.setTag(null);
        this.headerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.hintText.setTag(null);
        this.priceText.setTag(null);
        this.inputField.setTag(null);
        this.footerLayout.setTag(null);
        this.totalText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only 0x2, the single bit that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BasketAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BasketAdapter ViewModel) {
        this.mViewModel = ViewModel;
        // 0x1 & 0x2 is 0, so this rebind changes no view. onItemClick picks up the new adapter by
        // reading mViewModel.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        // The listener is attached on each full invalidation, and the button keeps it across view
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.submitButton.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Ids other than 1 are ignored, and with a null adapter the tap does nothing.
        switch(sourceId) {
            case 1: {
                BasketAdapter viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openAddressPicker();
                }
                break;
            }
        }
    }
}
