/*
 * Binds a food card to a Food, a TitleViewModel and three Boolean flags. The card shows a name,
 * price, discount, rating, count editor, image, badge, description, footer and a Lottie animation.
 * A concrete subclass implements the abstract setters that write the bindable fields, and the
 * constructor stores sixteen views. Several fields receive arguments with different names, so go
 * by the argument each field is assigned from, not by its name.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.Food;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliRateView;
import com.welsario.viewmodel.adapter.TitleViewModel;

public abstract class FoodCardBinding extends ViewDataBinding {
  @Bindable
  protected Food mFood;
  @Bindable
  protected TitleViewModel mViewModel;
  /**
   * The flags are boxed Booleans, so each one is null until its setter runs.
   */
  @Bindable
  protected Boolean mIsAvailable;
  @Bindable
  protected Boolean mIsInBasket;
  @Bindable
  protected Boolean mIsExpanded;
  public final View divider;
  public final LinearLayout container;
  public final ChiliEditCountView countView;
  public final ChiliRateView rateView;
  public final LinearLayout priceLayout;
  public final TextView nameText;
  public final TextView priceText;
  public final ConstraintLayout discountLayout;
  public final ProgressBar progressBar;
  public final ImageView imageView;
  public final TextView titleText;
  public final RelativeLayout badge;
  public final TextView descriptionText;
  public final LinearLayout actionLayout;
  public final ConstraintLayout footer;
  public final LottieAnimationView animationView;
  protected FoodCardBinding(Object _bindingComponent, View _root, int _localFieldCount, View checked, LinearLayout container, ChiliEditCountView countView, ChiliRateView rateView, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout, TextView nameText, TextView priceText, ConstraintLayout priceLayout, ConstraintLayout discountLayout, ProgressBar progressBar, ImageView deleteButton, TextView imageView, RelativeLayout rightLayout, CardView titleText, TextView leftLayout, LinearLayout content, LinearLayout descriptionText, RelativeLayout actionLayout, ConstraintLayout footer, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    // divider holds the View passed as checked.
    this.divider = checked;
    this.container = container;
    this.countView = countView;
    this.rateView = rateView;
    // priceLayout takes the LinearLayout passed as linearLayout1, not the ConstraintLayout
    // argument named priceLayout.
    this.priceLayout = linearLayout1;
    this.nameText = nameText;
    this.priceText = priceText;
    this.discountLayout = discountLayout;
    this.progressBar = progressBar;
    // imageView holds the ImageView passed as deleteButton, and titleText on the next line holds
    // the TextView passed as imageView.
    this.imageView = deleteButton;
    this.titleText = imageView;
    // badge, descriptionText and actionLayout take the rightLayout, leftLayout and content
    // arguments, in that order.
    this.badge = rightLayout;
    this.descriptionText = leftLayout;
    this.actionLayout = content;
    this.footer = footer;
    this.animationView = animationView;
  }
  public abstract void setFood(Food food);
  public abstract void setViewModel(TitleViewModel viewModel);
  public abstract void setAvailable(Boolean isAvailable);
  public abstract void setInBasket(Boolean isInBasket);
}
