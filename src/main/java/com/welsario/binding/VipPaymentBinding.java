package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.Package;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.view.vip.VipPaymentFragment;
import com.welsario.viewmodel.user.vip.VipPaymentViewModel;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import mehdi.sakout.fancybuttons.FancyButton;

public abstract class VipPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView secondIconText;

  @NonNull
  public final TextView boldText;

  @NonNull
  public final FancyButton retryButton;

  @NonNull
  public final ErrorButtonBinding3 errorInclude;

  @NonNull
  public final PackageItemBinding vipPackItem;

  @NonNull
  public final LottieBinding progressInclude;

  @NonNull
  public final LoadingBinding transparentProgressInclude;

  @NonNull
  public final FrameLayout cancelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox confirmCheckBox;

  @Bindable
  protected VipPaymentFragment handler;

  @Bindable
  protected PackageTextBuilder priceFormatter;

  @Bindable
  protected ObservableBoolean showProgress;

  @Bindable
  protected OnErrorAction errorAction;

  @Bindable
  protected Package vipPackage;

  @Bindable
  protected VipPaymentViewModel viewModel;

  protected VipPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconText,
      TextView view38,
      RelativeLayout view26,
      LinearLayout view37,
      TextView secondIconText,
      TextView view29,
      TextView view23,
      TextView boldText,
      EditText view21,
      RelativeLayout view20,
      FancyButton retryButton,
      CircularProgressBar view22,
      RelativeLayout view24,
      TextView view25,
      TextView view36,
      FrameLayout view18,
      AppCompatImageView view19,
      LinearLayout view34,
      TextView view35,
      RecyclerView view40,
      ErrorButtonBinding3 errorInclude,
      PackageItemBinding vipPackItem,
      LottieBinding progressInclude,
      LoadingBinding transparentProgressInclude,
      TextView view32,
      RelativeLayout view31,
      TextView view33,
      LinearLayout view30,
      ConstraintLayout view15,
      TextView view17,
      LinearLayout view16,
      View view27,
      FrameLayout cancelLayout,
      FancyButton view41,
      RelativeLayout view39,
      TextView titleText,
      CheckBox confirmCheckBox,
      LinearLayout view28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconText = iconText;
    this.secondIconText = secondIconText;
    this.boldText = boldText;
    this.retryButton = retryButton;
    this.errorInclude = errorInclude;
    setContainedBinding(this.errorInclude);
    this.vipPackItem = vipPackItem;
    setContainedBinding(this.vipPackItem);
    this.progressInclude = progressInclude;
    setContainedBinding(this.progressInclude);
    this.transparentProgressInclude = transparentProgressInclude;
    setContainedBinding(this.transparentProgressInclude);
    this.cancelLayout = cancelLayout;
    this.titleText = titleText;
    this.confirmCheckBox = confirmCheckBox;
  }

  public abstract void setHandler(@Nullable VipPaymentFragment handler);

  public abstract void setPriceFormatter(@Nullable PackageTextBuilder priceFormatter);

  public abstract void setShowProgress(@Nullable ObservableBoolean showProgress);

  public abstract void setErrorAction(@Nullable OnErrorAction errorAction);

  public abstract void setVipPackage(@Nullable Package vipPackage);

  public abstract void setViewModel(@Nullable VipPaymentViewModel viewModel);
}
