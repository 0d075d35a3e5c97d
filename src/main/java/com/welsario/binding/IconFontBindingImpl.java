/*
 * Concrete binding that holds no variables and only applies fonts to an icon text view and two
 * text views. The constructor collects five views from the root into an array, with slot 4 being
 * the counter_view id listed in sViewsWithIds, and passes them to IconTextBinding2. It then clears
 * their tags and calls invalidateAll, which sets the single dirty bit and requests a rebind.
 * executeBindings later reads and clears the flags under the object lock, and when bit 0x1 was set
 * it applies the icon font and the normal font named in string resources.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class IconFontBindingImpl extends IconTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps counter_view to array slot 4, which the private constructor passes as the last View
        // argument.
        sViewsWithIds.put(R.id.counter_view, 4);
    }

    public IconFontBindingImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array; slots 0 to 4 are cast below, so it must grow with
        // any added view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconFontBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.ma7.peach2.view.widget.IconTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.iconText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the fonts are applied on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; this replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll arriving meanwhile
        // sets the bit again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // icon_font goes to the icon view; normal_font goes to both the title and the
            // subtitle.
            FontUtils.applyFont(this.iconText, this.iconText.getResources().getString(R.string.icon_font));
            FontUtils.applyFont(this.titleView, this.titleView.getResources().getString(R.string.normal_font));
            FontUtils.applyFont(this.subtitleView, this.subtitleView.getResources().getString(R.string.normal_font));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
