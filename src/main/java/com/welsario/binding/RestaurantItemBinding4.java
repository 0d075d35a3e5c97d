/*
 * Abstract data-binding holder for one restaurant entry in a list. The constructor maps the view
 * arguments, by position, onto public final fields, and the bound Restaurant and
 * RestaurantListAdapter are supplied through abstract setters.
 */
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
import com.welsario.viewmodel.adapter.RestaurantListAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class RestaurantItemBinding4 extends ViewDataBinding {

   public final ChiliRateView rateView;

   public final LinearLayout infoLayout;

   public final ImageView profileImage;

   public final ImageView coverImage;

   public final TextView labelText;

   public final RoundRectView statusLayout;

   public final IconTextView iconText;

   public final TextView nextActivationText;

   public final ImageView deliveryImage;

   public final TextView deliveryPriceText;

   public final RoundRectView labelBackground;

   public final ImageView recommendedBadge;

   public final TextView restaurantTypesText;

   public final ImageView closedLayout;

   public final CardView labelShadow;

   public final ConstraintLayout itemRoot;

   public final RelativeLayout labelContainer;

  @Bindable
   protected Restaurant restaurant;

  /**
   * The bindable field named viewModel is typed as RestaurantListAdapter, so setViewModel takes
   * the adapter rather than a view model class.
   */
  @Bindable
   protected RestaurantListAdapter viewModel;

  /**
   * Each field takes the argument at its matching position, whatever the names say: logoImage goes
   * to profileImage, nameText to labelText, statusText to nextActivationText, timeText to
   * deliveryPriceText and arrowIcon to closedLayout. Callers must therefore pass views in exactly
   * this order.
   */
  protected RestaurantItemBinding4(Object _bindingComponent, View _root,
      int _localFieldCount,ChiliRateView rateView,LinearLayout infoLayout,ImageView logoImage,
      ImageView coverImage,TextView nameText,RoundRectView logoContainer,IconTextView iconView,
      RelativeLayout headerLayout,LinearLayout bottomLayout,TextView statusText,
      ImageView statusIcon,TextView timeText,RoundRectView coverContainer,ImageView favoriteIcon,
      TextView ratingText,ImageView arrowIcon,CardView cardView,ConstraintLayout itemLayout,
      RelativeLayout footerLayout,RelativeLayout extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateView=rateView;
    this.infoLayout=infoLayout;
    this.profileImage=logoImage;
    this.coverImage=coverImage;
    this.labelText=nameText;
    this.statusLayout=logoContainer;
    this.iconText=iconView;
    this.nextActivationText=statusText;
    this.deliveryImage=statusIcon;
    this.deliveryPriceText=timeText;
    this.labelBackground=coverContainer;
    this.recommendedBadge=favoriteIcon;
    this.restaurantTypesText=ratingText;
    this.closedLayout=arrowIcon;
    this.labelShadow=cardView;
    // itemRoot takes itemLayout, the only ConstraintLayout argument, while labelContainer takes
    // footerLayout.
    this.itemRoot=itemLayout;
    this.labelContainer=footerLayout;
  }

  public abstract void setRestaurant(Restaurant restaurant);

  public abstract void setViewModel(RestaurantListAdapter viewModel);

}
