/*
 * Applies fonts to a filter title row: the normal font to the title and subtitle texts and the
 * icon font to the two icon views, once per full rebind.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class IconFontBinding extends FilterSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root layout is found by id into slot 5; slots 0 to 4 of the six-slot array are
        // tagged views that the constructor casts.
        sViewsWithIds.put(R.id.filter_title_root_layout, 5);
    }

    private long mDirtyFlags = -1L;

    public IconFontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IconFontBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // 0 local observable ids: nothing is observed, so onFieldChange never has work to report.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (IconTextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (IconTextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag executeBindings tests, so the fonts are applied only on a
            // pass that follows invalidateAll.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldyId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so an invalidateAll that arrives during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each font name comes from the string resources of the view's own Resources.
            FontUtils.setFont(titleText, titleText.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.leftIcon, leftIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(rightIcon, rightIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(subtitleText, subtitleText.getResources().getString(R.string.normal_font));
        }
    }
}
