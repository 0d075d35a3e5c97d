/*
 * Binds a row made of an icon text, a title text and a switch inside a root LinearLayout, and its
 * only work is setting fonts on the two text views. The constructor maps four views, clears their
 * tags and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then
 * reads and clears the flags, and applies the fonts when that bit is set.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class SwitchItemBinding extends FilterSwitchesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the switch in slot 3 by this id; the constructor reads the icon from
        // slot 1, the title from slot 2 and the root from slot 0.
        sViewsWithIds.put(R.id.switch_view, 3);
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Switch) bindings[3]
                , (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that runs during
            // this method is either seen now or left set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.setFont(this.iconView, this.iconView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.normal_font));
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
