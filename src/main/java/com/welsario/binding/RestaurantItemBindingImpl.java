/*
 * Binds a Restaurant to one restaurant item row. The constructor maps the row's sixteen views,
 * clears their tags and schedules a first bind. setRestaurant, setHighlighted and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and writes the restaurant's name into nameText. setClosed skips the flags and shows or
 * hides activationTimeText at once.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.welsario.model.view.Restaurant;
import com.welsario.view.util.components.ChiliRateView;

public class RestaurantItemBindingImpl extends RestaurantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RestaurantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the layout's 16 views in an array indexed 0 to 15, the order the
        // private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RestaurantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChiliRateView) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RoundRectView) bindings[8]
            , (RoundRectView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        this.rateView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.restaurantInfo.setTag(null);
        this.badgeLayout.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.deliveryText.setTag(null);
        this.foodsRecyclerView.setTag(null);
        ((RoundRectView) bindings[8]).setTag(null);
        ((RoundRectView) bindings[9]).setTag(null);
        ((ImageView) bindings[10]).setTag(null);
        this.favoriteIcon.setTag(null);
        ((ConstraintLayout) bindings[12]).setTag(null);
        ((FrameLayout) bindings[13]).setTag(null);
        this.ratingText.setTag(null);
        this.activationTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed: 0x4 alone is enough, because
                // executeBindings tests 0x5, which covers both this bit and the restaurant bit.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only the restaurant variable is accepted; any other id, highlighted included, returns
        // false and changes nothing.
        if (BR.restaurant == variableId) {
            setRestaurant((Restaurant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestaurant(@Nullable Restaurant Restaurant) {
        this.restaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.restaurant);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so a change inside the restaurant object
        // reaches the views only through another setRestaurant or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setter running during the bind
        // sets a fresh bit and asks for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Restaurant restaurant = this.restaurant;
        String restaurantName = null;

        // 0x5 is the restaurant bit plus the full-rebind bit: after setRestaurant the flags are
        // 0x1, and 0x1 & 0x5 = 1, so the name is read. Flags of 0x2 alone give 0 and write
        // nothing. A null restaurant leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (restaurant != null) {
                    // read restaurant.name
                    restaurantName = restaurant.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameText, restaurantName);
        }
    }

    @Override
    public void setClosed(boolean Closed) {
        // The visibility goes straight to the view, outside the dirty flags, so invalidateAll does
        // not redo it; closed shows the activation time and open removes it from the layout.
        this.activationTimeText.setVisibility(Closed ? View.VISIBLE : View.GONE);
    }
}
