/*
 * Binds a layout made of a RelativeLayout root and one FancyButton, whose only bound work is
 * tagging the button with a font. The constructor maps both views, clears their tags and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings then consumes the
 * flags and applies the font tag. setVariable accepts the handler id by calling setAdapter, which
 * sets no dirty bit.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.AddressSummaryAdapter;

import mehdi.sakout.fancybuttons.FancyButton;

public class FontButtonBinding extends FontButtonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bitmask of pending binding work; starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public FontButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 makes mapBindings return a two-slot array: index 0 is the root layout and
        // index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FontButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FancyButton) bindings[1]);
        // Tags are cleared after mapping so the views no longer carry the binding markers used to
        // find them.
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable AddressSummaryAdapter viewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so flags raised by another thread during this pass are
        // kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is raised only by invalidateAll, so the font tag is applied once per full
            // invalidation.
            FontUtils.setFontTag(this.button, "font");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setAdapter((AddressSummaryAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
