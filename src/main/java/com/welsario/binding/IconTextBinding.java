/*
 * Binds a horizontal row layout whose only binding work is setting fonts: the normal text view
 * gets the normal font and the icon text view gets the icon font. The right icon, found by id, is
 * handed to EmptyLayoutBinding, while the root, normal text and icon text are kept here.
 * Construction marks one dirty bit, and executeBindings uses it under the object's lock to set
 * both fonts once per invalidation.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ir.ma7.peach2.R;

public class IconTextBinding extends EmptyLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the right icon is located by id, landing in slot 3; slots 0 to 2 come from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightIcon, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView normalText;
    @NonNull
    private final ir.ma7.peach2.view.widget.IconTextView iconText;
    // set until the fonts have been applied
    private long mDirtyFlags = -1L;

    public IconTextBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to slots 0 through 3, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is held, since it was only needed for mapBindings.
        this.rootLayout.setTag(null);
        this.normalText = (android.widget.TextView) bindings[1];
        this.normalText.setTag(null);
        this.iconText = (ir.ma7.peach2.view.widget.IconTextView) bindings[2];
        this.iconText.setTag(null);
        setRootTag(root);
        // Starts with the font bit set so the fonts are applied on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags inside one synchronized block keeps a concurrent
            // invalidateAll from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Font names come from string resources, so changing a typeface needs only a resource
            // edit.
            com.welsario.view.util.FontUtils.setFont(this.normalText, this.normalText.getResources().getString(R.string.normal_font));
            com.welsario.view.util.FontUtils.setFont(this.iconText, this.iconText.getResources().getString(R.string.icon_font));
        }
    }
}
