/*
 * Binds a title string to a toolbar's title text. On a full pass it also sets an icon font on the
 * back button and a bold font on the title. setTitle flags REBIND_TITLE and asks for a rebind.
 * executeBindings reads and clears the flags under the lock and applies only what they mark.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class ToolbarBindingImpl extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three views with ids but no expressions fill slots 3 to 5, after the tagged views in
        // slots 0 to 2.
        sViewsWithIds.put(R.id.backGuideline, 3);
        sViewsWithIds.put(R.id.filterGuideLine, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * setTitle sets REBIND_TITLE. REBIND_STATIC is set only by invalidateAll.
     */
    private static final int REBIND_TITLE = 1;
    private static final int REBIND_STATIC = 2;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: three tagged views and three from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (Toolbar) bindings[0]
                , (IconTextView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
        );
        this.toolbar.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The title mask in executeBindings includes
            // REBIND_STATIC, so a full pass also pushes the title, even while it is still null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.restaurantName is accepted, and it goes to setTitle. A non-String value throws
        // ClassCastException at the cast.
        if (BR.restaurantName == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The field is written before the flag, so the pass that follows reads the new title.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= REBIND_TITLE;
        }
        notifyPropertyChanged(BR.restaurantName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;

        // Fonts are set only on a full pass. A setTitle call on its own does not touch them.
        if ((dirtyFlags & REBIND_STATIC) != 0) {
            FontUtils.setFont(this.backButton
                    , backButton.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.titleText
                    , titleText.getResources().getString(R.string.bold_font));
        }
        // A null title is passed on to the text view as it is.
        if ((dirtyFlags & (REBIND_TITLE | REBIND_STATIC)) != 0) {
            TextViewBindingAdapter.setText(this.titleText
                    , title);
        }
    }
}
