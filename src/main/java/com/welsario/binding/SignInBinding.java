/*
 * Abstract binding for a password sign-in form. It exposes the email and password ChiliEditText
 * fields and two included child bindings, one for a full-screen message and one for a loading
 * animation. Four bindable variables are set through abstract setters that a concrete subclass
 * implements: the PasswordLoginFragment acting as view model, the SignInInfo, an ObservableBoolean
 * loading flag and a FullScreenMessage.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.otp.PasswordLoginFragment;
import com.welsario.view.util.components.ChiliEditText;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final FullScreenMessageBinding2 fullScreenBinding;

  @NonNull
  public final LottieLoadingBinding formBinding;

  @NonNull
  public final ChiliEditText emailField;

  @NonNull
  public final ChiliEditText passwordField;

  @Bindable
  protected PasswordLoginFragment mViewModel;

  @Bindable
  protected SignInInfo mSignInInfo;

  @Bindable
  protected ObservableBoolean mLoading;

  @Bindable
  protected FullScreenMessage mFullScreenMessage;

  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainerView, FullScreenMessageBinding2 fullScreenBinding,
      LottieLoadingBinding formBinding, ChiliEditText emailField, ChiliEditText passwordField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenBinding = fullScreenBinding;
    // Registers each included binding as contained by this one right after it is assigned, so its
    // rebind requests go through this binding.
    setContainedBinding(this.fullScreenBinding);
    this.formBinding = formBinding;
    setContainedBinding(this.formBinding);
    this.emailField = emailField;
    this.passwordField = passwordField;
  }

  /**
   * The view model slot takes the fragment itself rather than a separate view model class.
   */
  public abstract void setViewModel(@Nullable PasswordLoginFragment viewModel);

  public abstract void setSignInInfo(@Nullable SignInInfo signInInfo);

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  public abstract void setFullScreenMessage(@Nullable FullScreenMessage fullScreenMessage);
}
