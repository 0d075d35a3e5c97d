/*
 * Abstract data-binding holder for one wish entry: a rounded container with an icon, a title, a
 * Lottie animation and two expandable sections. It is bound to a UserWish and to a
 * UserWishAdapter, which is stored under the name viewModel.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.UserWish;
import com.welsario.viewmodel.adapter.UserWishAdapter;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class UserWishBinding extends ViewDataBinding {

   public final AppCompatImageView wishIcon;

   public final ExpandableLayout expandableLayout;

   public final LinearLayout header;

   public final LinearLayout foodsContainer;

   public final RoundRectView wishContainer;

   public final TextView restaurantTypesText;

   /**
    * arrowView, despite its name, holds the second ExpandableLayout, taken from the
    * expandableDetail argument, while expandableLayout holds the first.
    */
   public final ExpandableLayout arrowView;

   public final LottieAnimationView wishView;

  @Bindable
   protected UserWishAdapter viewModel;

  @Bindable
   protected UserWish userWish;

  /**
   * Arguments map by position: headerLayout and detailLayout become header and foodsContainer,
   * titleText is kept as restaurantTypesText and animationView as wishView.
   */
  protected UserWishBinding(Object _bindingComponent, View _root,
      int _localFieldCount,AppCompatImageView wishIcon,ExpandableLayout expandableLayout,
      LinearLayout headerLayout,LinearLayout detailLayout,RoundRectView wishContainer,
      TextView titleText,ExpandableLayout expandableDetail,View divider,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wishIcon=wishIcon;
    this.expandableLayout=expandableLayout;
    this.header=headerLayout;
    this.foodsContainer=detailLayout;
    this.wishContainer=wishContainer;
    this.restaurantTypesText=titleText;
    this.arrowView=expandableDetail;
    this.wishView=animationView;
  }

  public abstract void setViewModel(UserWishAdapter viewModel);

  public abstract void setUserWish(UserWish userWish);

}
