/*
 * Binds a row with a label, a count text, a divider and a clickable root, driven by a position
 * number, a view-type mode and a SearchSuggestionAdapter. Setters store their value, set a dirty
 * bit and request a rebind. executeBindings asks the adapter whether the position is a section
 * header and whether it is the last restaurant, turns those answers into visibility for the count
 * view and the divider, and picks coupon or product strings from the mode. A click on the root
 * forwards the clicked view and the position to the adapter's onItemClick.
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

import ir.ma7.peach2.R;
import com.welsario.listener.ClickListener;
import com.welsario.viewmodel.adapter.SearchSuggestionAdapter;
import com.welsario.view.util.FontUtils;

public class ToggleRowBinding extends TextPairBinding implements ClickListener.ClickCallback {

    // region binding internals

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * text_count is found by id at bindings index 4; the other views are found through binding
     * tags.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final LinearLayout rootLayout;
    private final @NonNull
    TextView countView;

    /**
     * A single listener with index 1, attached to the root layout.
     */
    private final View.OnClickListener clickListener;

    // endregion

    static {
        viewIdMap.put(R.id.text_count, 4);
    }

    private long dirtyFlags = -1;

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, views 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setPosition(int  number) {
        this.mNumber = number;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setViewType(int mode) {
        this.mMode = mode;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int number = mNumber;
        com.welsario.viewmodel.adapter.SearchSuggestionAdapter counterModel = mCounterModel;
        int mode = mMode;

        boolean counterModelIsLastRestaurantNumber = false;
        java.lang.String modeIsCouponBA1CouponProductTCalculatedValue = null;
        int counterModelIsSectionHeaderNumberVISIBLEViewGONE = 0;
        java.lang.String privateTextModeIsCouponBA1CouponTitleText = null;
        int counterModelIsLastRestaurantNumberVISIBLEViewGONE = 0;
        boolean counterModelIsSectionHeaderNumber = false;

        // Mask 0xb is position (0x1), adapter (0x2) or full invalidation (0x8); the mode bit 0x4
        // does not affect visibility.
        long dirtyFlagsAnd0x1Bl = (dirtyFlags & 0xbl);
        if (dirtyFlagsAnd0x1Bl != 0) {


            // With no adapter both answers stay false, so the count view and divider become GONE.
            if (counterModel != null) {
                // read counterModel.isSectionHeader(number)
                counterModelIsSectionHeaderNumber = counterModel.isSectionHeader(number);
                // read counterModel.isLastRestaurant(number)
                counterModelIsLastRestaurantNumber = counterModel.isLastRestaurant(number);
            }

            if ((dirtyFlagsAnd0x1Bl) != 0) {
                if (counterModelIsSectionHeaderNumber) {
                    // Bits 0x10 to 0x800 exist only on the local copy and record which branch each
                    // test took.
                    dirtyFlags |= 0x800l;
                } else {
                    dirtyFlags |= 0x400l;
                }
            }

            if ((dirtyFlags & 0xbl) != 0) {
                if (counterModelIsLastRestaurantNumber) {
                    dirtyFlags |= 0x80l;
                } else {
                    dirtyFlags |= 0x40l;
                }
            }


                counterModelIsSectionHeaderNumberVISIBLEViewGONE = counterModelIsSectionHeaderNumber ? View.VISIBLE : View.GONE;
            // Example: at a section-header position that is not the last restaurant, the count
            // view is VISIBLE and the divider GONE.
            counterModelIsLastRestaurantNumberVISIBLEViewGONE = counterModelIsLastRestaurantNumber ? View.VISIBLE : View.GONE;
        }

        boolean modeIsCoupon = false;

        boolean dirtyFlags8L = (dirtyFlags & 0x8l) != 0;
        // Mode strings are recomputed on a mode change or a full invalidation.
        boolean dirtyFlags4lOrDirtyFlags8L = ((dirtyFlags & 0x4l) != 0) || dirtyFlags8L;
        if (dirtyFlags4lOrDirtyFlags8L) {


            // mode 1 selects the coupon texts
            modeIsCoupon = (mode) == 1;
            if (dirtyFlags4lOrDirtyFlags8L) {
                if (modeIsCoupon) {
                    dirtyFlags |= 0x20l;
                    dirtyFlags |= 0x200l;
                } else {
                    dirtyFlags |= 0x10l;
                    dirtyFlags |= 0x100l;
                }
            }


            // Example: mode 1 gives coupon and coupon_count; mode 0 or any other value gives
            // product and product_count.
            modeIsCouponBA1CouponProductTCalculatedValue = labelView.getResources().getString(modeIsCoupon ? R.string.coupon : R.string.product);
            privateTextModeIsCouponBA1CouponTitleText = countView.getResources().getString(modeIsCoupon ? R.string.coupon_count : R.string.product_count);
        }
        if ((dirtyFlags & 0xcl) != 0) {

                TextViewBindingAdapter.setText(labelView, modeIsCouponBA1CouponProductTCalculatedValue);
                TextViewBindingAdapter.setText(countView, privateTextModeIsCouponBA1CouponTitleText);
        }
        // Bit 0x8 comes only from invalidateAll, so the icon font and the click listener are set
        // once per full invalidation.
        if ((dirtyFlags & 0x8l) != 0) {

            FontUtils.setFont(labelView, labelView.getResources().getString(R.string.icon_font));
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsAnd0x1Bl) != 0) {


            // The divider follows isLastRestaurant and the count view follows isSectionHeader.
            dividerView.setVisibility(counterModelIsLastRestaurantNumberVISIBLEViewGONE);
            countView.setVisibility(counterModelIsSectionHeaderNumberVISIBLEViewGONE);
        }
    }

    @Override
    public void setAdapter(@Nullable com.welsario.viewmodel.adapter.SearchSuggestionAdapter counterModel) {
        this.mCounterModel = counterModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.adapter);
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
            dirtyFlags = 0x8;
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
            // The Integer is unboxed into an int parameter, so a null value throws
            // NullPointerException; the same holds for the type variable.
            setPosition((Integer) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.welsario.viewmodel.adapter.SearchSuggestionAdapter) variable);
        } else if (BR.type == variableId) {
            setViewType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views at indexes 2, 3 and 4; labelView and dividerView used
        // here come from it.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]);
        this.labelView.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets only bit 0x8, which falls inside every mask, so the first pass writes texts,
        // visibility, font and listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int btnIndex, @Nullable View sender) {
        // btnIndex is not checked because only one listener exists; position and adapter are read
        // at click time.
        int number1 = mNumber;
        com.welsario.viewmodel.adapter.SearchSuggestionAdapter counterModel = mCounterModel;

        boolean baseAdapterNonNull2;

        baseAdapterNonNull2 = (counterModel) != null;
        if (baseAdapterNonNull2) {

            // With no adapter set, the click does nothing.
            counterModel.onItemClick(sender, number1);
        }
    }

}
