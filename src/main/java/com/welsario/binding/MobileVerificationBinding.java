/*
 * Abstract binding for a mobile verification screen. It exposes a digit entry, a content layout
 * and three included layouts (error button, loading and banner) as fields, and holds a banner, an
 * error action, a loading flag and a MobileVerificationViewModel as bindable variables. The
 * constructor links each included binding to this one right after storing it, so the generated
 * subclass can pass values down to them in its own binding pass.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.components.ChiliDigitEntry;
import com.welsario.viewmodel.authentication.MobileVerificationViewModel;

public abstract class MobileVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ChiliDigitEntry digitEntry;

  @NonNull
  public final ErrorButtonBinding3 errorBinding;

  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final BannerBinding2 banner;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Generic over BannerResponse.VerifyMobileData, so setBanner only accepts banners that carry
   * that data type.
   */
  @Bindable
  protected Banner<BannerResponse.VerifyMobileData> mBanner;

  @Bindable
  protected OnErrorAction mErrorAction;

  @Bindable
  protected ObservableBoolean mLoading;

  @Bindable
  protected MobileVerificationViewModel mViewModel;

  protected MobileVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChiliDigitEntry digitEntry,
      ErrorButtonBinding3 errorBinding,
      LoadingBinding loadingBinding,
      BannerBinding2 banner,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitEntry = digitEntry;
    this.errorBinding = errorBinding;
    // Each of the three setContainedBinding calls registers an include as a child of this binding.
    setContainedBinding(this.errorBinding);
    this.loadingBinding = loadingBinding;
    setContainedBinding(this.loadingBinding);
    this.banner = banner;
    setContainedBinding(this.banner);
    this.contentLayout = contentLayout;
  }

  public abstract void setBanner(@Nullable Banner<BannerResponse.VerifyMobileData> banner);

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  public abstract void setErrorAction(@Nullable OnErrorAction errorAction);

  public abstract void setViewModel(@Nullable MobileVerificationViewModel viewModel);
}
