/*
 * Binds the search screen's title row to a SearchAdapter. The constructor maps the three views,
 * creates the click listener with source id 1 and requests a first bind. executeBindings attaches
 * that listener to clearText only on a full rebind. onItemClick handles source id 1 by calling
 * clearHistory on whatever adapter is held at that moment, so setViewModel only has to store the
 * adapter and mark bit 0x1.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsario.viewmodel.adapter.SearchAdapter;

public class SearchTitleBinding extends ButtonBarBindingBase implements com.welsario.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView clearText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.clearText = (TextView) bindings[2];
        this.clearText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welsario.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchAdapter ViewModel) {
        this.searchAdapter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind this requests finds only bit 0x1, which executeBindings does not test, so no
        // view changes; the new adapter is picked up at the next click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a bit set during the bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener. After invalidateAll the flags are 0x2
        // and 0x2 & 0x2 != 0, while flags of 0x1 from setViewModel skip this step.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.clearText.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The adapter is read into a local once, so the null check and the call see the
                // same adapter. A click before any adapter is set does nothing.
                SearchAdapter viewModel = searchAdapter;
                if (viewModel != null) {
                    viewModel.clearHistory();
                }
                break;
            }
        }
    }
}
