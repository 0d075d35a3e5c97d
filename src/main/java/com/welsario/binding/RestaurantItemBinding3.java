package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Restaurant;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.RestaurantViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class RestaurantItemBinding3 extends ViewDataBinding {
    public final ChiliRateView rateView;
    public final LinearLayout infoLayout;
    public final ImageView logoImage;
    public final TextView nameText;
    public final RoundRectView cardView;
    public final IconTextView iconText;
    public final TextView addressText;
    public final TextView phoneText;
    public final ImageView bannerImage;
    public final TextView ratingText;
    /**
     * There are two RoundRectView fields, cardView and ratingCard. They arrive as separate
     * constructor arguments of the same type, so swapping them compiles but shapes the wrong view.
     */
    public final RoundRectView ratingCard;
    public final ImageView favoriteImage;
    public final TextView deliveryText;
    public final ImageView arrowImage;
    /**
     * This field is filled from the constructor argument cardContainer, so the CardView passed in
     * that position is the one reached as shadowCard.
     */
    public final CardView shadowCard;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout footerLayout;
    @Bindable
    protected Restaurant restaurant;
    @Bindable
    protected RestaurantViewModel restaurantViewModel;

    /**
     * The arguments arrive in a fixed order that mixes several LinearLayout, RelativeLayout,
     * RoundRectView, TextView and ImageView parameters. A subclass that passes them out of order
     * still compiles, so keep its call in step with this list.
     */
    protected RestaurantItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                     ChiliRateView rateView, LinearLayout infoLayout, ImageView logoImage,
                                     TextView nameText, LinearLayout headerLayout, RoundRectView cardView,
                                     IconTextView iconText, RelativeLayout iconTextView, LinearLayout rootLayout,
                                     TextView addressText, TextView phoneText, ImageView bannerImage,
                                     TextView ratingText, RoundRectView ratingCard, ImageView favoriteImage,
                                     TextView deliveryText, ImageView arrowImage, CardView cardContainer,
                                     ConstraintLayout contentLayout, RelativeLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rateView = rateView;
        this.infoLayout = infoLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.cardView = cardView;
        this.iconText = iconText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.bannerImage = bannerImage;
        this.ratingText = ratingText;
        this.ratingCard = ratingCard;
        this.favoriteImage = favoriteImage;
        this.deliveryText = deliveryText;
        this.arrowImage = arrowImage;
        this.shadowCard = cardContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setRestaurant(Restaurant restaurant);

    public abstract void setRestaurantViewModel(RestaurantViewModel restaurantViewModel);
}
