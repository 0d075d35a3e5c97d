/*
 * Shows a RestaurantMenu's comment count as the title text and applies an icon font to the
 * subtitle. setMenu and the menu's change callbacks OR bits into mDirtyFlags under the lock and
 * request a rebind. Bit 0x1 means the menu was replaced or changed as a whole, 0x2 means a change
 * on field id 25, and 0x4 is the full invalidate. executeBindings rebuilds the title whenever any
 * of these three bits is set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.ViewDataBinding;
import android.view.View;

import ir.ma7.peach2.R;

public class CommentCountBinding extends RestaurantMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout has no untagged views to map, so all 3 slots are filled from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    public CommentCountBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommentCountBinding(final android.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, used for the menu.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        this.title.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMenu(final com.welsario.model.view.RestaurantMenu menu) {
        // Slot 0 registration forwards the menu's property changes to onMenuChanged.
        updateRegistration(0, menu);
        this.menu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.restaurantMenu);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.RestaurantMenu menu = this.menu;
        java.lang.String titleJavaLangStringCommentCount = null;
        int menuCommentCount = 0;

        // Mask 0x7 covers all three bits, so a replaced menu, a field-25 change or a full
        // invalidate all refresh the title.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null menu leaves the count at 0, so the title becomes "0 ".
            if (menu != null) {
                // read menu.commentCount
                menuCommentCount = menu.getCommentCount();
            }


            // read ("")Object.valueOf(menu.commentCount)
            titleJavaLangStringCommentCount = ("") + (menuCommentCount);


            // read (("")Object.valueOf(menu.commentCount)) + (" ")
            titleJavaLangStringCommentCount = (titleJavaLangStringCommentCount) + (" ");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleJavaLangStringCommentCount);
        }
        // Only a full invalidate reapplies the subtitle font.
        if ((dirtyFlags & 0x4L) != 0) {

            com.welsario.view.util.FontUtils.applyFont(this.subtitle, this.subtitle.getResources().getString(R.string.icon_font));
        }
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
            // Replaces all pending bits with 0x4; the 0x7 mask still covers it, so the title is
            // rebuilt too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMenuChanged((com.welsario.model.view.RestaurantMenu) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.restaurantMenu == variableId) {
            setMenu((com.welsario.model.view.RestaurantMenu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onMenuChanged(com.welsario.model.view.RestaurantMenu menuOject, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1; field id 25 sets 0x2. Both
        // return true so a rebind follows, and other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 25: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
