/*
 * Abstract binding for the screen shown after a VIP payment. Its constructor takes the root and
 * many views, stores the title, subtitle, card, action button, icon, price, date, code and amount
 * views and the content layout as public final fields, and registers two included child bindings,
 * one for an error button and one for a Lottie animation. Two bindable variables, an OnErrorAction
 * and a VipAfterPaymentViewModel, are set through abstract setters that a concrete subclass
 * implements.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.OnErrorAction;
import com.welsario.viewmodel.user.vip.VipAfterPaymentViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class VipAfterPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final FancyButton actionButton;

  @NonNull
  public final ErrorButtonBinding3 fullScreenBinding;

  @NonNull
  public final LottieBinding messageBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView amountView;

  @Bindable
  protected OnErrorAction errorAction;

  @Bindable
  protected VipAfterPaymentViewModel viewModel;

  /**
   * Callers must pass the views in this exact positional order, because many arguments share the
   * TextView type and a swapped pair would still compile.
   */
  protected VipAfterPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleView, CardView cardView, TextView subtitleView,
      FancyButton actionButton, TextView durationUnit, TextView periodView,
      TextView goalUserCountView, TextView userCountView, ErrorButtonBinding3 fullScreenBinding,
      LottieBinding messageBinding, ImageView iconView, TextView priceView, TextView dateView,
      RelativeLayout contentLayout, TextView codeView, TextView amountView, TextView packageView,
      TextView dueDateView, TextView startDateView, TextView orderIdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.fullScreenBinding = fullScreenBinding;
    // Each included binding is registered as contained right after it is assigned, so its rebind
    // requests go through this binding.
    setContainedBinding(this.fullScreenBinding);
    this.messageBinding = messageBinding;
    setContainedBinding(this.messageBinding);
    this.iconView = iconView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.contentLayout = contentLayout;
    this.codeView = codeView;
    this.amountView = amountView;
  }

  public abstract void setErrorAction(@Nullable OnErrorAction errorAction);

  public abstract void setViewModel(@Nullable VipAfterPaymentViewModel viewModel);
}
