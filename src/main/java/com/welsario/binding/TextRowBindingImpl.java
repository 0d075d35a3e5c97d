package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.ma7.peach2.R;

import com.welsario.view.util.FontUtils;

public class TextRowBindingImpl extends TextRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three view ids are mapped to slots 4 to 6 of the bindings array; slots 0 to 3 hold the
        // tagged views, which makes the seven slots mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_icon, 4);
        sViewsWithIds.put(R.id.left_panel, 5);
        sViewsWithIds.put(R.id.right_panel, 6);
    }

    private long dirtyFlags = -1L;

    public TextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        // For example, after construction dirtyFlags is 0x1, so the first pass sets all three
        // fonts and leaves 0; a later pass finds 0 and does nothing until invalidateAll runs
        // again.
        if ((dirtyFlags & 0x1L) != 0) {

            TextView primaryIconView = this.primaryIcon;
            String primaryIconFont = primaryIconView.getResources().getString(R.string.icon_font);
            FontUtils.setFont(primaryIconView, primaryIconFont);
            TextView titleTextView = this.titleText;
            String titleBoldFont = titleTextView.getResources().getString(R.string.bold_font);
            FontUtils.setFont(titleTextView, titleBoldFont);
            TextView subtitleView = this.subtitleText;
            String subtitleIconFont = subtitleView.getResources().getString(R.string.icon_font);
            FontUtils.setFont(subtitleView, subtitleIconFont);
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

    private TextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must agree with the static map: slots 4, 5 and 6 are the views found by
        // id there, and slots 0 to 3 are the tagged views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.primaryIcon.setTag(null);
        this.linearContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
