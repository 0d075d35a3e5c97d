/*
 * Binds a four-view layout for the Android data binding framework: the constructor collects the
 * root LinearLayout, two IconTextViews and a TextView into a bindings array, then invalidateAll
 * sets bit 0x2 and requests a rebind. executeBindings takes and clears the pending bits under the
 * lock and, when bit 0x2 was pending, applies the icon font to titleText and checkIcon. setItem
 * stores the label but sets no dirty bit and requests no rebind.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;
import com.welsario.view.util.FontUtils;

public class IconLabelsBinding extends TextIconBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // footer_text has no binding tag, so it is found by id and stored at bindings index 3.
        viewIdMap.put(R.id.footer_text, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public IconLabelsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, one slot for each view index 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void setItem(@Nullable String iconLabel) {
        this.mIconLabel = iconLabel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made while binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            FontUtils.setFont(titleText, titleText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(checkIcon, checkIcon.getResources().getString(R.string.icon_font));

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken here.
        if (BR.tag == variableId) {
            setItem((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    private IconLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, so onFieldChange has nothing to receive.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (IconTextView) bindings[1]
                , (IconTextView) bindings[2]
                , (TextView) bindings[3]);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
