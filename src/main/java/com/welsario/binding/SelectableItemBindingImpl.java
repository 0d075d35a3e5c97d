/*
 * Binds a selectable row made of a clickable LinearLayout, a title TextView and a CheckBox. Each
 * of the five setters stores its value, sets its own dirty bit and requests a rebind, but
 * executeBindings only redraws the title (bits 0x2 or 0x20), the check state (0x8 or 0x20) and, on
 * full invalidation, the click listeners and normal font. Position, adapter, checked state and key
 * are read again at click time: a click on the row or on the checkbox passes them to the adapter's
 * toggleValue when an adapter is set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.ma7.peach2.R;
import com.welsario.listener.ClickListener;
import com.welsario.viewmodel.adapter.DisabilityAdapter;
import com.welsario.view.util.FontUtils;

public class SelectableItemBindingImpl extends SelectableItemBinding implements ClickListener.ClickCallback {

    // region binding internals

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No view is located by id; all four views are found through their binding tags.
     */
    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootLayout;
    private final @NonNull
    TextView titleView;

    /**
     * firstClickListener serves the row and secondClickListener the checkbox; their indexes 1 and
     * 2 select the case in onItemClick.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    // endregion

    private long dirtyFlags = -1;

    public SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public void setPosition(@Nullable Integer index) {
        this.mIndex = index;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        boolean selected = false;
        java.lang.Boolean selectedBoolean = mSelected;

        // Mask 0x22 is title or full invalidation, 0x28 is checked state or full invalidation;
        // bits 0x1, 0x4 and 0x10 alone lead to a pass that writes no view.
        long dirtyFlagsAnd0x22L = (dirtyFlags & 0x22L);
        long dirtyFlagsAnd0x28L = (dirtyFlags & 0x28L);
        if (dirtyFlagsAnd0x28L != 0) {
            // A null Boolean unboxes to false, so the box shows unchecked.
            selected = ViewDataBinding.safeUnbox(selectedBoolean);
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and font depend on no variable, so they are set only on full invalidation.
            itemLayout.setOnClickListener(firstClickListener);
            FontUtils.setFont(titleView, titleView.getResources().getString(R.string.normal_font));
            checkBox.setOnClickListener(secondClickListener);

        }
        if (dirtyFlagsAnd0x22L != 0) {

            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if (dirtyFlagsAnd0x28L != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
    }

    @Override
    public void setAdapter(@Nullable DisabilityAdapter itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            // executeBindings does not draw the adapter; onItemClick reads the stored field
            // directly.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    public void setKey(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.key);
        super.requestRebind();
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
            // Replaces pending bits with 0x20, which falls inside both masks, so title, check
            // state, listeners and font are all redone.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((DisabilityAdapter) variable);
        } else if (BR.isChecked == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.key == variableId) {
            setKey((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SelectableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the row at index 1 and the checkbox at index 3; the root and
        // title are kept in this class.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CheckBox) bindings[3]);
        this.itemLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int btnIndex, @Nullable View sender) {
        switch (btnIndex) {
            case 1: {
                // The fields are read at click time, so a click uses the latest stored values even
                // while a rebind is still pending.
                java.lang.Integer index = mIndex;
                com.welsario.viewmodel.adapter.DisabilityAdapter itemViewModel = mItemViewModel;
                java.lang.Boolean selected = mSelected;
                java.lang.String subtitle = mSubtitle;

                boolean baseAdapterNonNull2;

                baseAdapterNonNull2 = (itemViewModel) != null;
                if (baseAdapterNonNull2) {

                    // Passes the stored checked value as it is, possibly null, not the checkbox's
                    // current state; with no adapter set the click does nothing.
                    itemViewModel.toggleValue(index, subtitle, selected);
                }
                break;
            }
            case 2: {
                // Same steps as case 1, so a checkbox click forwards the same arguments as a row
                // click.
                java.lang.Integer index1 = mIndex;
                com.welsario.viewmodel.adapter.DisabilityAdapter itemViewModel1 = mItemViewModel;
                java.lang.Boolean selected1 = mSelected;
                java.lang.String subtitle1 = mSubtitle;

                boolean baseAdapterNonNull3;

                baseAdapterNonNull3 = (itemViewModel1) != null;
                if (baseAdapterNonNull3) {

                    itemViewModel1.toggleValue(index1, subtitle1, selected1);
                }
                break;
            }
        }
    }

}
