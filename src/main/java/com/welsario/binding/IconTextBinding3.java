/*
 * Shows an Integer in a TextView inside a FrameLayout. setValue stores the number, sets bit 0x1
 * and requests a rebind, and executeBindings passes the unboxed number to FontUtils.setNumber. Bit
 * 0x2 marks a full rebind from invalidateAll, which also applies the icon font. A null value
 * unboxes to 0.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class IconTextBinding3 extends FrameValueBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, mapBindings locates both views by their binding tags alone.
     */
    private static final SparseIntArray viewIdsMap = null;
    private final TextView textView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public IconTextBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private IconTextBinding3(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.openButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Notifies under BR.textSize, the id that setVariable routes to this setter.
     */
    @Override
    public void setValue(Integer Value) {
        this.value = Value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textSize);
        super.requestRebind();
    }

    /**
     * Trace: after invalidateAll the bits are 0x2, so both the number and the font are set. After
     * setValue alone they are 0x1, so only the number changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer value = this.value;
        int valueGet = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            valueGet = ViewDataBinding.safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FontUtils.setNumber(this.textView, valueGet);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applies the font only on a full rebind, because it depends on no variable.
            FontUtils.setFont(this.textView, this.textView.getResources().getString(R.string.icon_font));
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

    /**
     * Overwrites the bits with 0x2, which satisfies both masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only BR.textSize. A null value stays a null Integer and is shown as 0.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.textSize == variableId) {
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Nothing is observed here (the base constructor is given 0), so no field change asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
