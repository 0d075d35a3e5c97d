/*
 * Gives typed, direct access to the views of a checkout form and holds the BasketAdapter its
 * layout binds to. A concrete subclass passes each view into the constructor and implements
 * setViewModel. Callers then reach views through the public final fields instead of looking them
 * up, and the set of views is fixed once the binding is built.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsario.view.util.components.ChiliSwitchView;
import com.welsario.viewmodel.adapter.BasketAdapter;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class CheckoutFormBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView countText;

  public final LinearLayout headerLayout;

  public final TextView hintText;

  public final LinearLayout actionLayout;

  public final TextView priceText;

  public final TextView totalText;

  public final FancyButton submitButton;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final TextView subtitleText;

  public final TextInputEditText inputField;

  public final LinearLayout footerLayout;

  public final ProgressBar progressBar;

  public final TextView errorText;

  public final TextView titleText;

  public final ChiliSwitchView switchView;

  @Bindable
  protected BasketAdapter mViewModel;

  /**
   * Views arrive in the layout's parameter order, which differs from the field order above, so a
   * subclass must match this signature position by position. Two views of the same type swapped in
   * the call would still compile but land in the wrong field.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView countText, ProgressBar progressBar, RecyclerView recyclerView,
      TextView emptyText, ChiliSwitchView switchView, ConstraintLayout contentLayout,
      LinearLayout headerLayout, LinearLayout actionLayout, TextView hintText, TextView priceText,
      TextInputEditText inputField, LinearLayout footerLayout, TextView totalText,
      TextView subtitleText, TextView errorText, FancyButton submitButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.switchView = switchView;
    this.headerLayout = headerLayout;
    this.actionLayout = actionLayout;
    this.hintText = hintText;
    this.priceText = priceText;
    this.inputField = inputField;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(BasketAdapter viewModel);
}
