/*
 * Binds a two-panel layout whose only binding work is setting fonts: the title text gets the icon
 * font and the bold text view gets the bold font. The constructor passes the views to
 * TwoPanelBinding, keeps the bold text view itself, and marks the one dirty bit. executeBindings
 * later uses that bit under the object's lock to apply both fonts.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ir.ma7.peach2.R;

public class IconAndBoldTextBinding extends TwoPanelBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: the bold text view's id to slot 3 and the icon image's to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boldTextView, 3);
        sViewsWithIds.put(R.id.iconImg, 4);
    }

    @NonNull
    private final android.widget.TextView boldTextView;
    // set until the fonts have been applied
    private long mDirtyFlags = -1L;

    public IconAndBoldTextBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array, so slots 0 to 4 are the only indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconAndBoldTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[4],
                (android.support.constraint.ConstraintLayout) bindings[0],
                (android.support.constraint.ConstraintLayout) bindings[3]);
        // The tags served only to find these views during mapBindings, so they are cleared once
        // the references are held.
        this.titleText.setTag(null);
        this.boldTextView = (android.widget.TextView) bindings[1];
        this.boldTextView.setTag(null);
        this.topPanel.setTag(null);
        setRootTag(root);
        // Sets the font bit so the first executeBindings applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only flag this class tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No binding variables exist here, so any id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means an invalidateAll arriving during this run
            // sets the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.welsario.view.util.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.setFont(this.boldTextView, this.boldTextView.getResources().getString(R.string.bold_font));
        }
    }
}
