/*
 * Binds a rate row made of a label, two icon views and an included smiley radio-group binding,
 * driven by two strings and a selected flag. setSubtitle stores into the title field with bit 0x2,
 * setTitle stores into the subtitle field with bit 0x4, and setSelected sets 0x8. invalidateAll
 * sets 0x10 and also invalidates the included binding. executeBindings clears the bits under the
 * lock, applies each block whose mask matches, and always ends by flushing the included binding.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class ItemRateBinding extends ContainedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Root slot 0 includes the rate_smiley layout at binding slot 4, which the constructor
        // casts to RadioGroupBinding. Slot 5 is the rate_container view, found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
                0, new String[]{"rate_smiley"}, new int[]{4}, new int[]{R.layout.rate_smiley});
        viewIds = new SparseIntArray();
        viewIds.put(ir.ma7.peach2.R.id.rate_container, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.subtitle = Title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.arrowIcon);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.title = Subtitle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unused")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable
        String Title = this.title;
        @Nullable
        String Subtitle = this.subtitle;
        boolean Selected = this.selected;

        float labelPaddingBottom = 0;
        int leftIconVisible = 0;
        int rightIconVisible = 0;
        boolean radioChecked = false;
        @ColorInt int labelColor = 0;

        // Mask 0x18 matches a selection change or a full invalidation. With selected true, the
        // label gets rate_label_selected colour and the selected size, radioChecked is false,
        // leftIcon is VISIBLE and toggleButton is GONE. With false, the label gets text_secondary
        // and the normal size, radioChecked is true, and the visibilities are swapped.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (Selected) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }

            labelColor = ViewDataBinding.getColorFromResource(label, Selected ?
                    R.color.rate_label_selected : R.color.text_secondary);
            radioChecked = !Selected;
            labelPaddingBottom = label.getResources().getDimension(Selected ?
                    R.dimen.rate_label_text_size_selected : R.dimen.rate_label_text_size);
            leftIconVisible = Selected ? View.VISIBLE : View.GONE;
            rightIconVisible = Selected ? View.GONE : View.VISIBLE;
        }

        // Mask 0x14 matches setTitle (bit 0x4, which fills the subtitle field) or a full
        // invalidation, and the subtitle text goes into leftIcon.
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.leftIcon, Subtitle);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.leftIcon.setVisibility(leftIconVisible);
            this.toggleButton.setVisibility(rightIconVisible);
            this.includedItem.setChecked(radioChecked);
            TextViewBindingAdapter.setTextSize(this.label, labelPaddingBottom);
            this.label.setTextColor(labelColor);
        }

        // The icon font is set on both icon views only on bit 0x10, that is, after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            FontUtils.setFont(this.leftIcon, this.leftIcon.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.toggleButton, this.toggleButton.getResources().getString(R.string.icon_font));
        }

        // Mask 0x12 matches setSubtitle (bit 0x2). For example, setSubtitle("x") followed by
        // executeBindings shows "x" in label.
        if ((dirtyFlags & 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.label, Title);
        }

        // Runs on every pass, even when no local bit is set, so the included smiley binding is
        // always flushed together with this row.
        ViewDataBinding.executeBindingsOn(this.includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Also reports pending work when only the included binding is dirty.
        return this.includedItem.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the included binding as well makes the next pass rebind the whole row,
        // smiley group included.
        this.includedItem.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included rate_smiley binding, and its change notifications
                // are routed here.
                return onRateSmileyChanged((RadioGroupBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding, so both follow one lifecycle.
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            setSubtitle((String) variable);
        } else if (BR.arrowIcon == variableId) {
            setTitle((String) variable);
        } else if (BR.isHeader == variableId) {
            // The value is unboxed, so passing null for this id throws NullPointerException.
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private ItemRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields, with the included binding as field 0.
        super(bindingComponent, root, 1
                , (IconTextView) bindings[1]
                , (IconTextView) bindings[3]
                , (LinearLayout) bindings[5]
                , (RadioGroupBinding) bindings[4]
                , (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.toggleButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.isHeader);
        super.requestRebind();
    }

    private boolean onRateSmileyChanged(RadioGroupBinding iem, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and reports the change as handled. Any other field id is
            // ignored and returns false.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
