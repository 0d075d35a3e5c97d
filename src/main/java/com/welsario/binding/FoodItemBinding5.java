/*
 * Binds a food list row, made of an image and a container view, to a Food and a UserWishAdapter.
 * Both are set through abstract setters that a concrete subclass implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsario.model.view.Food;
import com.welsario.viewmodel.adapter.UserWishAdapter;

public abstract class FoodItemBinding5 extends ViewDataBinding {
  @Bindable
  protected Food food;
  @Bindable
  protected UserWishAdapter viewModel;
  public final ImageView imageView;
  public final LinearLayout viewContainer;
  protected FoodItemBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, View deleteButton, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // viewContainer holds the LinearLayout passed as container, while the deleteButton view is
    // taken but not kept as a field.
    this.viewContainer = container;
  }
  public abstract void setFood(Food food);
  public abstract void setViewModel(UserWishAdapter viewModel);
}
