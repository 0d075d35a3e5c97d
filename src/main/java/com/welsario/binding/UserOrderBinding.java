/*
 * Binds one order card in a list: it exposes the card, a divider, the title and price texts and an
 * action button, and holds the UserOrder shown, the UserOrderAdapter passed as item view model,
 * and a count.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.welsario.model.view.UserOrder;
import com.welsario.viewmodel.adapter.UserOrderAdapter;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class UserOrderBinding extends ViewDataBinding {
  public final View dividerView;

  public final TextView titleText;

  public final CardView cardView;

  public final TextView priceText;

  public final FancyButton actionButton;

  @Bindable
  protected UserOrder order;

  @Bindable
  protected UserOrderAdapter itemViewModel;

  /**
   * A boxed Integer, so it may be null, which an int field could not hold.
   */
  @Bindable
  protected Integer count;

  protected UserOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleText, CardView cardView, TextView priceText,
      FancyButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.cardView = cardView;
    this.priceText = priceText;
    this.actionButton = actionButton;
  }

  /**
   * All three setters are abstract; the concrete subclass decides how each value reaches the views
   * above.
   */
  public abstract void setOrder(UserOrder order);

  public abstract void setItemViewModel(UserOrderAdapter itemViewModel);

  public abstract void setCount(Integer count);
}
