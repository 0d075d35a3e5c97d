/*
 * Binds a layout of a RelativeLayout root holding two TextViews, and applies the icon font and the
 * normal font from string resources to those text views. The constructor marks all bindings dirty
 * and requests a rebind. executeBindings then takes and clears the dirty flags under the object's
 * lock, and applies the fonts when bit 0x1 is set. It accepts no variables and watches no fields.
 */
package com.welsario.binding;

import android.view.View;

import ir.ma7.peach2.R;

public class FontSampleBinding extends com.welsario.binding.ThreeTextBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes  = null;
        sViewsWithIds = null;
    }

    public FontSampleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: index 0 is the root layout, 1 the icon view and 2 the
        // normal view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FontSampleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.iconTextView.setTag(null);
        this.rootLayout.setTag(null);
        this.normalTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is needed because it is the sole bit executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id, including ids this layout does not define.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means an invalidateAll that runs during font
        // application sets a fresh flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            com.welsario.view.util.FontUtils.applyFont(this.iconTextView, this.iconTextView.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.applyFont(this.normalTextView, this.normalTextView.getResources().getString(R.string.normal_font));
        }
    }

    /**
     * Starting with every bit set makes hasPendingBindings true even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
