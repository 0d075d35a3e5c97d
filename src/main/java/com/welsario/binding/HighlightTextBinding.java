/*
 * Binds a Boolean and two strings into a LinearLayout that holds a title TextView, a divider View
 * and a hint TextView. The Boolean picks the divider colour: highlighted when true, normal
 * otherwise. The setters cross over: setSubtitle fills the label field shown in hintView, and
 * setLabel fills the subtitle field shown in titleView. Each setter sets one dirty bit (0x1 hint,
 * 0x2 label, 0x4 subtitle) and requests a rebind. executeBindings then updates only the views
 * whose bits, or the full-rebind bit 0x8, are set.
 */
package com.welsario.binding;

import com.welsario.BR;

import com.welsario.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HighlightTextBinding extends DigitEntryLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public HighlightTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowHint(Boolean showHint) {
        this.showHint = showHint;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notified as BR.isPrimaryLine, the id that setVariable routes here.
        notifyPropertyChanged(BR.isPrimaryLine);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Goes into label, which executeBindings writes to hintView under bit 0x2.
        this.label = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean showHint = this.showHint;
        String subtitle = this.subtitle;
        String label = this.label;
        boolean showHintBool = false;
        int showHintInt = 0;

        // Mask 0x9 is the hint bit or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset hint gives the normal divider
            // colour.
            showHintBool = ViewDataBinding.safeUnbox(showHint);
            if ((dirtyFlags & 0x9L) != 0) {
                if (showHintBool) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Divider colour follows the hint state
            showHintInt = (showHintBool) ? getColorFromResource(this.divider, R.color.divider_highlighted) : getColorFromResource(this.divider, R.color.divider_normal);
        }
        // Mask 0xc is the subtitle bit (set by setLabel) or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The colour int becomes a drawable set as the divider's background; for example,
            // showHint true uses R.color.divider_highlighted.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(showHintInt));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.hintView, label);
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
            // 0x8 alone selects every block, because each mask (0x9, 0xc, 0xa) includes it.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.title maps to setSubtitle and BR.price to setLabel; unknown ids return false.
        if (BR.isPrimaryLine == variableId) {
            setShowHint((Boolean) variable);
        } else if (BR.title == variableId) {
            setSubtitle((String) variable);
        } else if (BR.price == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private HighlightTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0; the slots are 0 container, 1
        // divider, 2 hint and 3 title.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[3], (View) bindings[1], (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(String Label) {
        // Goes into subtitle, which executeBindings writes to titleView under bit 0x4.
        this.subtitle = Label;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never schedule a rebind.
        return false;
    }
}
