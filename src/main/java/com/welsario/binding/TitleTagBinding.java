/*
 * Binds three values to a title row: a title, a subtitle and an Integer count, each held in a
 * field inherited from TitleBinding2. Each setter stores its value, ORs its bit (title 1, subtitle
 * 2, count 4) into dirtyFlags under the lock and requests a rebind. executeBindings then takes and
 * clears the bits and updates only what changed. The title becomes subtitleText's text, the
 * subtitle becomes rootLayout's tag rather than visible text, and the count is shown in titleText
 * through FontUtils.setNumber.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.view.util.FontUtils;

public class TitleTagBinding extends TitleBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.padding, 3);
    }
    /**
     * Every bit set means bindings are pending until the constructor's invalidateAll sets this to
     * 8.
     */
    private long dirtyFlags = -1L;


    public TitleTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.priceTag);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        Integer count = this.count;
        int countColor = 0;
        // Each mask pairs one value's bit with bit 8: 9 for title, 10 for subtitle, 12 for count.
        // For example, after only setCount the flags are 4, so only 4 & 12 is non-zero and only
        // titleText is rewritten.
        long dirty_1 = (dirtyFlags & 9);
        long dirty_2 = (dirtyFlags & 10);
        long dirty_3 = (dirtyFlags & 12);
        if(dirty_3 != 0) {
            // A null count unboxes to 0, and 0 is what reaches setNumber.
            countColor = safeUnbox(count);
        }
        if (dirty_2 != 0) {
            this.rootLayout.setTag(subtitle);
        }
        if(dirty_3 != 0) {
            FontUtils.setNumber(this.titleText, countColor);
        }
        if (dirty_1 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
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
            // Bit 8 alone refreshes all three views because each mask includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids priceTag and price feed setSubtitle and setCount. Other ids return false, and a
        // value that is not a String or Integer as expected throws ClassCastException.
        boolean variableSet = false;
        if (BR.title == variableId) {
            variableSet = true;
            this.setTitle((String) variable);
        } else if (BR.priceTag == variableId) {
            variableSet = true;
            this.setSubtitle((String) variable);
        } else if (BR.price == variableId) {
            variableSet = true;
            this.setCount((Integer) variable);
        }
        return variableSet;
    }

    private TitleTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 3 the id-located padding view, and slots 2 and 1 the two
        // text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (View) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Called last so the first pass finds rootLayout, titleText and subtitleText already
        // assigned.
        invalidateAll();
    }

    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
}
