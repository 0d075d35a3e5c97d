/*
 * Exposes the splash screen's two Lottie animations and an included error-button layout, whose
 * binding is stored as includeConnection and linked to this one. The bindable variables are the
 * SplashActivity, its view model and an OnErrorAction, each supplied through an abstract setter.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.activity.SplashActivity;
import com.welsario.viewmodel.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  public final ErrorButtonBinding includeConnection;

  public final LottieAnimationView logoAnimation;

  public final LottieAnimationView loadingAnimation;

  @Bindable
  protected SplashActivity mActivity;

  @Bindable
  protected SplashViewModel mViewModel;

  @Bindable
  protected OnErrorAction mErrorAction;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorButtonBinding logoBinding, LottieAnimationView logoAnimation,
      LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    // The argument named logoBinding is an ErrorButtonBinding and is kept as includeConnection;
    // the next call links it so its pending bindings run with this binding's.
    this.includeConnection = logoBinding;
    setContainedBinding(this.includeConnection);
    this.logoAnimation = logoAnimation;
    this.loadingAnimation = loadingAnimation;
  }

  public abstract void setActivity(SplashActivity activity);

  public abstract void setViewModel(SplashViewModel viewModel);

  public abstract void setErrorAction(OnErrorAction errorAction);
}
