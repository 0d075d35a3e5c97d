/*
 * Abstract data-binding base for a restaurant list item whose bindable variables are a Restaurant
 * and a highlighted flag. It exposes ten views, among them a rate view, logo, name, delivery and
 * rating texts, a favourite icon and a nested RecyclerView. setRestaurant, setHighlighted and
 * setClosed are left to a concrete subclass.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.Restaurant;
import com.welsario.view.util.components.ChiliRateView;
import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RestaurantItemBinding extends ViewDataBinding {

    @Bindable
    protected Restaurant restaurant;
    /**
     * A boxed Boolean, so it may hold null as well as true or false.
     */
    @Bindable
    protected Boolean highlighted;

    public final ChiliRateView rateView;
    public final LinearLayout restaurantInfo;
    public final LinearLayout badgeLayout;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView deliveryText;
    public final RecyclerView foodsRecyclerView;
    public final ImageView favoriteIcon;
    public final TextView ratingText;
    public final TextView activationTimeText;

    /**
     * foodsRecyclerView holds the tagList argument, restaurantInfo holds infoLayout and
     * activationTimeText holds minOrderText; the other stored fields keep their argument's name.
     */
    protected RestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChiliRateView rateView, LinearLayout rootLayout, LinearLayout infoLayout, LinearLayout badgeLayout, ImageView logoImage, TextView nameText, TextView deliveryText, RecyclerView tagList, RoundRectView logoContainer, RoundRectView rateContainer, ImageView rateIcon, ImageView favoriteIcon, ConstraintLayout contentLayout, FrameLayout coverLayout, TextView ratingText, TextView minOrderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateView = rateView;
        this.restaurantInfo = infoLayout;
        this.badgeLayout = badgeLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.deliveryText = deliveryText;
        this.foodsRecyclerView = tagList;
        this.favoriteIcon = favoriteIcon;
        this.ratingText = ratingText;
        this.activationTimeText = minOrderText;
    }

    public abstract void setRestaurant(Restaurant restaurant);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setClosed(boolean closed);

}
