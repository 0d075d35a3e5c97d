/*
 * Binds a Restaurant to a twenty-view map list item, and only the name text is filled here.
 * setRestaurant and setRestaurantViewModel store into the parent's fields, set a dirty bit and
 * request a rebind, and setVariable maps the restaurant and viewModel ids onto them.
 * executeBindings copies and clears the bits under the lock. It writes the name when the
 * restaurant changed or a full rebind is pending.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.welsario.model.view.Restaurant;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.RestaurantViewModel;
import ir.ma7.peach2.view.widget.IconTextView;

public class ListItemRestaurantsOnMapBinding extends RestaurantItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemRestaurantsOnMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 20 views. Index 0 is the LinearLayout passed ninth to the parent,
        // and the rest follow in array order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ListItemRestaurantsOnMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots. None of the bound values is registered for changes,
        // which fits onFieldChange simply returning false.
        super(bindingComponent, root, 0
            , (ChiliRateView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RoundRectView) bindings[6]
            , (IconTextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (RoundRectView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (CardView) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            );
        // This clears the tags that mapBindings relied on. Indexes 5, 8, 0 and 17 have no named
        // field and are reached through casts.
        this.rateView.setTag(null);
        this.infoLayout.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        ((LinearLayout) bindings[5]).setTag(null);
        this.cardView.setTag(null);
        this.iconText.setTag(null);
        ((RelativeLayout) bindings[8]).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.addressText.setTag(null);
        this.phoneText.setTag(null);
        this.bannerImage.setTag(null);
        this.ratingText.setTag(null);
        this.ratingCard.setTag(null);
        this.favoriteImage.setTag(null);
        this.deliveryText.setTag(null);
        this.arrowImage.setTag(null);
        ((CardView) bindings[17]).setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment leaves only 0x4, which passes the 0x5 test, so the name is
                // rebound from whatever restaurant is current.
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
        // The layout's viewModel id is routed to setRestaurantViewModel, and any other id is
        // refused with false.
        if (BR.restaurant == variableId) {
            setRestaurant((Restaurant) variable);
        }
        else if (BR.viewModel == variableId) {
            setRestaurantViewModel((RestaurantViewModel) variable);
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
    public void setRestaurantViewModel(@Nullable RestaurantViewModel RestaurantViewModel) {
        // Bit 0x2 is outside the 0x5 mask, so a new view model alone leads to a rebind that
        // updates no view.
        this.restaurantViewModel = RestaurantViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Restaurant restaurant = this.restaurant;
        String restaurantName = null;

        // For example, after setRestaurant dirtyFlags is 0x1, and 0x1 & 0x5 is 1, so the name is
        // read. A null restaurant leaves restaurantName null, and the name text is set to null.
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
}
