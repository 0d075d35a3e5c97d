/*
 * Binds a card layout whose clickable row forwards taps to an AddressListAdapter held as mProfile.
 * The constructor creates one ClickListener with this object as its callback and source id 1. The
 * first full bind attaches that listener to the clickable layout and sets the icon font. Setting
 * the adapter only stores it and marks bit 0x1; no view changes, because onItemClick reads
 * mProfile at tap time.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class CardClickBindingImpl extends ProfileBinding implements com.welsario.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; mapBindings locates all three views from their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout clickableLayout;
    @NonNull
    private final ir.ma7.peach2.view.widget.IconTextView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public CardClickBindingImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the card, 1 the clickable layout, 2 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardClickBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.iconView = (ir.ma7.peach2.view.widget.IconTextView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.welsario.listener.ClickListener(this, 1);
        // The listener field is assigned before the first invalidation, so the bind that follows
        // has a listener to attach.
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
        // The BR.handler variable is the AddressListAdapter, stored through setProfile; any other
        // id returns false.
        if (BR.handler == variableId) {
            setProfile((com.welsario.viewmodel.adapter.AddressListAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable com.welsario.viewmodel.adapter.AddressListAdapter profile) {
        this.mProfile = profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the 0x2 bit from invalidateAll; a pass triggered by setProfile alone (0x1)
        // leaves the listener and the font as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableLayout.setOnClickListener(mClickListener);
            FontUtils.applyFont(this.iconView, this.iconView.getResources().getString(R.string.icon_font));
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // read the variable once so a concurrent change cannot null it between check and call
        com.welsario.viewmodel.adapter.AddressListAdapter profile = mProfile;
        // With no adapter set, a tap does nothing; sourceId is not checked because this binding
        // creates only one listener.
        boolean hasProfile = false;



        hasProfile = (profile) != (null);
        if (hasProfile) {


            profile.addAddress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
