/*
 * Binds an Option to a list row: the row shows the option's food option name, and the name and
 * price text get the normal font. Seven views are mapped, four through the id table in the static
 * block and three (root, name, price) through binding tags. setOption raises dirty bit 0x2 and
 * invalidateAll raises 0x4; executeBindings writes the name when either is set and applies fonts
 * only on 0x4. setFoodPrice stores its value without raising a bit or requesting a rebind.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welsario.model.view.Option;
import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class OptionItemBinding extends FoodOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 3 to 6 of the bindings array; slots 0 to 2 are the root and the
        // two tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_info, 3);
        sViewsWithIds.put(R.id.option_checkbox, 4);
        sViewsWithIds.put(R.id.option_radio, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the total slot count: three tagged views plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (CheckBox) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (RadioButton) bindings[5]);
        // The root is kept here as well as passed to the base so its tag can be cleared in this
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(@Nullable Option option) {
        this.option = option;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Option option = this.option;
        String foodOptionName = null;

        // 0x6 is the option bit 0x2 plus the invalidate bit 0x4; a setOption alone (0x2) re-reads
        // the name but skips the font step below.
        long dirtyFlagsForAll = dirtyFlags & 0x6L;
        if (dirtyFlagsForAll != 0) {
            if (option != null) {
                foodOptionName = option.getFoodOptionName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, foodOptionName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The font name comes only from resources, so this runs on full invalidation (0x4) and
            // not on each option change.
            FontUtils.setFont(this.nameView, this.nameView.getResources().getString(R.string.normal_font));
            FontUtils.setFont(this.priceText, this.priceText.getResources().getString(R.string.normal_font));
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of ORing, so a pending option bit is dropped, but 0x4 alone
            // already rewrites the name through the 0x6 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.foodPrice == variableId) {
            setPosition((Integer) variable);
        } else if (BR.option == variableId) {
            setOption((Option) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFoodPrice(@Nullable Integer foodPrice) {
        // Stored without touching dirtyFlags or requesting a rebind, so a new price alone does not
        // redraw the row.
        this.foodPrice = foodPrice;
    }
}
