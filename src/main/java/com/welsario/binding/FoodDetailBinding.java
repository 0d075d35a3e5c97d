/*
 * Binds the views of a food detail screen: name, description, price, rating, count editor, option
 * view, option and extra lists, total text, add button and a Lottie animation. Its bindable state
 * is a loading ObservableBoolean, the Food shown, a selected flag, a FoodDetailFragment and an
 * Integer count. Each is written through an abstract setter that a concrete subclass implements.
 * The constructor takes thirty-three views and keeps twenty-five as final fields, several under
 * names that differ from their arguments.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.Food;
import com.welsario.view.controller.fragment.restaurant.FoodDetailFragment;
import com.welsario.view.util.components.ChiliEditCountView;
import com.welsario.view.util.components.ChiliFoodOptionView;
import com.welsario.view.util.components.ChiliRateView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class FoodDetailBinding extends ViewDataBinding {
  /**
   * Kept as an ObservableBoolean so the layout can react when the same flag changes after it has
   * been set.
   */
  @Bindable
  protected ObservableBoolean loading;
  @Bindable
  protected Food food;
  @Bindable
  protected Boolean selected;
  @Bindable
  protected FoodDetailFragment restaurantFragment;
  /**
   * count is a boxed Integer, so it is null until setCount runs.
   */
  @Bindable
  protected Integer count;
  public final RelativeLayout root;
  public final TextView iconText;
  public final ChiliEditCountView countView;
  public final FrameLayout countLayout;
  public final ChiliFoodOptionView optionView;
  public final ChiliRateView rateView;
  public final LinearLayout priceLayout;
  public final TextView priceText;
  public final LinearLayout actionLayout;
  public final RecyclerView optionList;
  public final TextView nameText;
  public final TextView descriptionText;
  public final TextView absentText;
  public final TextView rateIconText;
  public final RecyclerView extraList;
  public final TextView cartIconText;
  public final TextView totalText;
  public final ProgressBar progressBar;
  public final View divider;
  public final RelativeLayout footer;
  public final LinearLayout header;
  public final NestedScrollView scrollView;
  public final RelativeLayout bottomBar;
  public final FancyButton addButton;
  public final LottieAnimationView animationView;
  protected FoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, TextView title, ChiliEditCountView countView, FrameLayout container, ChiliFoodOptionView optionView, ChiliRateView rateView, LinearLayout priceLayout, TextView priceText, LinearLayout actionLayout, LinearLayout headerLayout, RecyclerView optionList, LinearLayout footerLayout, TextView nameText, TextView descriptionText, TextView discountText, TextView ratingText, LinearLayout bottomBar, RecyclerView extraList, TextView quantityText, LinearLayout root1, TextView totalText, ProgressBar progressBar, RelativeLayout footer, View divider, RelativeLayout footer1, LinearLayout header, NestedScrollView scrollView, RelativeLayout bottomBar1, ImageView animationView, RelativeLayout progressBar1, LinearLayout totalLayout, FancyButton addButton, LottieAnimationView animationView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    // iconText holds the TextView passed as title, and countLayout below holds the FrameLayout
    // passed as container.
    this.iconText = title;
    this.countView = countView;
    this.countLayout = container;
    this.optionView = optionView;
    this.rateView = rateView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.actionLayout = actionLayout;
    this.optionList = optionList;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    // absentText, rateIconText and cartIconText take the discountText, ratingText and quantityText
    // arguments.
    this.absentText = discountText;
    this.rateIconText = ratingText;
    this.extraList = extraList;
    this.cartIconText = quantityText;
    this.totalText = totalText;
    this.progressBar = progressBar;
    this.divider = divider;
    // footer and bottomBar take the later footer1 and bottomBar1 arguments, not the earlier footer
    // and bottomBar. animationView takes animationView1, the LottieAnimationView, rather than the
    // ImageView named animationView.
    this.footer = footer1;
    this.header = header;
    this.scrollView = scrollView;
    this.bottomBar = bottomBar1;
    this.addButton = addButton;
    this.animationView = animationView1;
  }
  public abstract void setLoading(ObservableBoolean loading);
  public abstract void setFood(Food food);
  public abstract void setSelected(Boolean selected);
  public abstract void setRestaurantFragment(FoodDetailFragment restaurantFragment);
  public abstract void setCount(Integer count);
}
