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

   public final ImageView logoImage;

   public final ImageView coverImage;

   public final TextView nameText;

   public final RoundRectView logoContainer;

   public final IconTextView iconView;

   public final TextView statusText;

   public final ImageView statusIcon;

   public final TextView timeText;

   public final RoundRectView coverContainer;

   public final ImageView favoriteIcon;

   public final TextView ratingText;

   public final ImageView arrowIcon;

   public final CardView cardView;

   public final ConstraintLayout itemLayout;

   public final RelativeLayout footerLayout;

  @Bindable
   protected Restaurant restaurant;

  @Bindable
   protected RestaurantListAdapter viewModel;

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
    this.logoImage=logoImage;
    this.coverImage=coverImage;
    this.nameText=nameText;
    this.logoContainer=logoContainer;
    this.iconView=iconView;
    this.statusText=statusText;
    this.statusIcon=statusIcon;
    this.timeText=timeText;
    this.coverContainer=coverContainer;
    this.favoriteIcon=favoriteIcon;
    this.ratingText=ratingText;
    this.arrowIcon=arrowIcon;
    this.cardView=cardView;
    this.itemLayout=itemLayout;
    this.footerLayout=footerLayout;
  }

  public abstract void setRestaurant(Restaurant restaurant);

  public abstract void setViewModel(RestaurantListAdapter viewModel);

}
