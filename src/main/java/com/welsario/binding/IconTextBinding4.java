/*
 * Binds a rounded icon-and-title layout for TitleTextBinding, where the only view work in a rebind
 * is setting the icon font on the icon view. Bit 0x2 in mDirtyFlags stands for a full refresh:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.view.View;

import ir.ma7.peach2.R;

public class IconTextBinding4 extends com.welsario.binding.TitleTextBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes  = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sort_rounded_root_layout, 2);
        // Slots 0 and 1 (the rounded shape and the icon) come from binding tags and slots 2 and 3
        // from these ids, so mapBindings gets a size of 4.
        sViewsWithIds.put(R.id.sort_rounded_title_text, 3);
    }

    public IconTextBinding4(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (ir.ma7.peach2.view.widget.IconTextView) bindings[1]
                , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.shapeView.setTag(null);
        setRootTag(root);
        // Queues the pass that sets the icon font once the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable is matched by BR.tag as it stands. Any other id returns false and stores
        // nothing.
        if (BR.tag == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(java.lang.String Text) {
        // Stores the value without marking a dirty bit or requesting a rebind. executeBindings
        // reads only bit 0x2, so it does not read this value.
        this.mText = Text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step before any view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh applies the font, and it is read from the icon_font string resource
        // each time.
        if ((dirtyFlags & 0x2L) != 0) {
            com.welsario.view.util.FontUtils.applyFont(this.iconView, this.iconView.getResources().getString(R.string.icon_font));
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
