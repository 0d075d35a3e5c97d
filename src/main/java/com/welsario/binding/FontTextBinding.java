/*
 * Applies typefaces to three text views on a full rebind. The parent's titleView gets the icon
 * font, and this class's own title and subtitle views get the bold font. It declares no variables
 * and observes nothing, so the constructor's invalidateAll sets the only dirty bit (0x1), and
 * executeBindings then applies the fonts.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class FontTextBinding extends TitledFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed in slots 4 to 8 of the mapped
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconTextView, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Only bit 0x1 is used; -1 marks everything dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FontTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // super.titleView is the parent's field, hidden by this class's own titleView, so the
            // two calls reach different views.
            FontUtils.setFont(super.titleView, super.titleView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.titleView, this.titleView.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.bold_font));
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
        // No observables are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private FontTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[3], (FrameLayout) bindings[0], (ImageView) bindings[7], (ConstraintLayout) bindings[4], (View) bindings[6], (TextView) bindings[8], (ImageView) bindings[5]
        );

        super.titleView.setTag(null);
        this.frame.setTag(null);
        // This class's own title and subtitle views come from slots 1 and 2.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the fonts are applied on the first pass.
        invalidateAll();
    }
}
