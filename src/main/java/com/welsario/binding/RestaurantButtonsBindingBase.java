/*
 * Abstract binding that exposes its container layout and holds a RestaurantButtonsCallback as its
 * only bindable variable, set through the abstract setCallback. The constructor's buttonsLayout
 * parameter is not kept as a field.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import com.welsario.view.controller.fragment.restaurant.RestaurantButtonsCallback;

public abstract class RestaurantButtonsBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected RestaurantButtonsCallback mCallback;

  protected RestaurantButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      LinearLayout buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setCallback(@Nullable RestaurantButtonsCallback callback);
}
