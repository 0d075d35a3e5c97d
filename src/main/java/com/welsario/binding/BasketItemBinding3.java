/*
 * Binds a basket item layout to a Basket, showing its restaurant name and profile image. The
 * constructor resolves the layout's views into a slot array, hands them to BasketBarBinding and
 * queues a first rebind. setBasket and invalidateAll only record dirty bits in mDirtyFlags under
 * the object lock and request a rebind. The views change later in executeBindings, which takes and
 * clears the bits in one locked step. Bit 0x1 marks a new basket and bit 0x2 marks a full refresh.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.view.View;
import android.widget.ImageView;

import ir.ma7.peach2.R;

public class BasketItemBinding3 extends com.welsario.binding.BasketBarBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array. Slots 0 to 2 are found through binding
     * tags instead, which is why mapBindings is given a size of 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes  = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space_view, 3);
        sViewsWithIds.put(R.id.footer_frame, 4);
        sViewsWithIds.put(R.id.logo_container, 5);
        sViewsWithIds.put(R.id.body_layout, 6);
        sViewsWithIds.put(R.id.main_container, 7);
        sViewsWithIds.put(R.id.toolbar_detail_header_layout, 8);
    }

    private final android.support.constraint.ConstraintLayout mRootLayout;
    private final android.widget.ImageView mboundView2;

    public BasketItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BasketItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.support.v4.widget.Space) bindings[3]
                , (ImageView) bindings[2]
        );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the binding tags on the mapped views leaves their tags free once the slots are
        // filled.
        this.mRootLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.restaurantName.setTag(null);
        setRootTag(root);
        // Queues the first pass, which writes the name, the image and the bold font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with the full-refresh bit.
            // The 0x3 mask in executeBindings still includes it, so the basket fields are written
            // as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.basket == variableId) {
            setBasket((com.welsario.model.view.Basket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBasket(com.welsario.model.view.Basket Basket) {
        // Only the reference and bit 0x1 are recorded here. The views change when the requested
        // rebind runs executeBindings.
        this.mBasket = Basket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.basket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setBasket call during this pass
        // sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.Basket basket = mBasket;
        java.lang.String basketRestaurantNameGetBasketRestaurantName = null;
        java.lang.String basketProfileGetBasketProfile = null;

        // Mask 0x3 matches a new basket or a full refresh. A null basket leaves both strings null,
        // and those nulls are still passed on to the image and text views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (basket != null) {
                    // read basket.restaurantName
                    basketRestaurantNameGetBasketRestaurantName = basket.getRestaurantName();
                    // read basket.profile
                    basketProfileGetBasketProfile = basket.getProfile();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.welsario.view.util.FontUtils.loadImage(this.mboundView2, basketProfileGetBasketProfile, R.drawable.placeholder_restaurant, R.drawable.error_restaurant);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.restaurantName, basketRestaurantNameGetBasketRestaurantName);
        }
        // The font does not depend on the basket, so it is applied only on a full refresh. For
        // example, dirty bits of 0x1 alone skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.welsario.view.util.FontUtils.applyFont(this.restaurantName, this.restaurantName.getResources().getString(R.string.bold_font));
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
