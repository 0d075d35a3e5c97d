/*
 * Binds a single TextView that is the layout's root and applies the font named by the normal_font
 * string resource to it. The public constructor maps the root view into an array. The private
 * constructor passes that view to the superclass as messageView, then calls invalidateAll, which
 * sets the dirty flag and requests a rebind. When executeBindings runs, it takes and clears the
 * flags under the lock and calls FontUtils.setFont if bit 0x1 was set.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class NormalFontBinding extends SingleTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 has bit 0x1 set, so the font would be applied on the first executeBindings even without
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NormalFontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means an invalidateAll that arrives after this
            // point sets the flag again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x1, and 0x1 & 0x1 is nonzero, so setFont
        // runs; a later pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The font name is looked up from resources on every pass rather than cached.
            FontUtils.setFont(this.messageView, this.messageView.getResources().getString(R.string.normal_font));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private NormalFontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view, and the cast requires it to be a TextView.
        super(bindingComponent, root, 0, (TextView) bindings[0]

        );

        this.messageView.setTag(null);
        // setRootTag attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }
}
