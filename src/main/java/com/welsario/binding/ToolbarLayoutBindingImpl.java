package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.R;

import com.welsario.view.util.FontUtils;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five views are found by id and placed in slots 3 to 7; slots 0 to 2 are the tagged root
        // layout, title and icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.welsario.R.id.wrapper, 4);
        sViewsWithIds.put(com.welsario.R.id.warning_view, 5);
        sViewsWithIds.put(com.welsario.R.id.error_view, 6);
        sViewsWithIds.put(com.welsario.R.id.frame_container, 7);
    }

    /**
     * ToolbarLayoutBinding keeps only the icon and the title, so the root layout in slot 0 is held
     * here.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, right after construction the flags are 0x1, so both fonts are set and the
        // flags end at 0; further passes skip this block until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {

            TextView iconTextView = this.iconText;
            String iconFont = iconTextView.getResources().getString(ir.ma7.peach2.R.string.icon_font);
            FontUtils.setFont(iconTextView, iconFont);
            TextView titleTextView = this.titleText;
            String boldFont = titleTextView.getResources().getString(ir.ma7.peach2.R.string.bold_font);
            FontUtils.setFont(titleTextView, boldFont);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (ir.ma7.peach2.view.widget.IconTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is cast to RelativeLayout, so the layout's root must be of that type or
        // construction throws.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
