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
    @Bindable
    protected Boolean highlighted;

    public final ChiliRateView rateView;
    public final LinearLayout infoLayout;
    public final LinearLayout badgeLayout;
    public final ImageView logoImage;
    public final TextView nameText;
    public final TextView deliveryText;
    public final RecyclerView tagList;
    public final ImageView favoriteIcon;
    public final TextView ratingText;
    public final TextView minOrderText;

    protected RestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChiliRateView rateView, LinearLayout rootLayout, LinearLayout infoLayout, LinearLayout badgeLayout, ImageView logoImage, TextView nameText, TextView deliveryText, RecyclerView tagList, RoundRectView logoContainer, RoundRectView rateContainer, ImageView rateIcon, ImageView favoriteIcon, ConstraintLayout contentLayout, FrameLayout coverLayout, TextView ratingText, TextView minOrderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateView = rateView;
        this.infoLayout = infoLayout;
        this.badgeLayout = badgeLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.deliveryText = deliveryText;
        this.tagList = tagList;
        this.favoriteIcon = favoriteIcon;
        this.ratingText = ratingText;
        this.minOrderText = minOrderText;
    }

    public abstract void setRestaurant(Restaurant restaurant);

    public abstract void setHighlighted(Boolean highlighted);

}
