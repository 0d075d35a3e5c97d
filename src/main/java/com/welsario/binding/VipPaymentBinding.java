/*
 * Abstract binding for a VIP package payment screen. It exposes the screen's views (amount texts,
 * coupon input and submit controls, wallet rows, a bank gateway list, cancel and retry buttons)
 * and four included layouts, and holds six bindable variables that a generated subclass binds into
 * them. The constructor stores the views in the order they are passed and links each include to
 * this binding as soon as its field is set. Each abstract setter's parameter carries the name of
 * one protected field, for example vipPackage in setPack.
 */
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
  public final TextView discountAmountText;

  @NonNull
  public final RelativeLayout appliedCouponLayout;

  @NonNull
  public final LinearLayout payButton;

  @NonNull
  public final TextView secondIconText;

  @NonNull
  public final TextView walletBalanceText;

  @NonNull
  public final TextView appliedCouponText;

  @NonNull
  public final TextView payableAmountText;

  @NonNull
  public final EditText couponInput;

  @NonNull
  public final RelativeLayout couponInputLayout;

  @NonNull
  public final FancyButton retryButton;

  @NonNull
  public final CircularProgressBar couponProgress;

  @NonNull
  public final RelativeLayout couponSubmitButton;

  @NonNull
  public final TextView couponSubmitText;

  @NonNull
  public final TextView discountTitleText;

  @NonNull
  public final LinearLayout walletDeductionRow;

  @NonNull
  public final TextView packPriceText;

  @NonNull
  public final RecyclerView bankGatewayList;

  /**
   * errorInclude, packCard, progressInclude and transparentProgressInclude are bindings of
   * included layouts, not plain views, and each is linked with setContainedBinding in the
   * constructor.
   */
  @NonNull
  public final ErrorButtonBinding3 errorInclude;

  @NonNull
  public final PackageItemBinding packCard;

  /**
   * The two progress includes have different binding types: a LottieBinding here and a
   * LoadingBinding below.
   */
  @NonNull
  public final LottieBinding progressInclude;

  @NonNull
  public final LoadingBinding transparentProgressInclude;

  @NonNull
  public final TextView paymentHintText;

  @NonNull
  public final TextView packNameText;

  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final TextView walletDeductionAmount;

  @NonNull
  public final FrameLayout cancelLayout;

  @NonNull
  public final FancyButton cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox walletSwitch;

  @NonNull
  public final LinearLayout walletSection;

  @Bindable
  protected VipPaymentFragment handler;

  @Bindable
  protected PackageTextBuilder priceFormatter;

  /**
   * An ObservableBoolean rather than a plain boolean, so the loading state can be flipped later
   * without calling setLoading again, provided the subclass observes it.
   */
  @Bindable
  protected ObservableBoolean showProgress;

  @Bindable
  protected OnErrorAction errorAction;

  @Bindable
  protected Package vipPackage;

  @Bindable
  protected VipPaymentViewModel viewModel;

  /**
   * Takes thirty-eight view arguments, all positional. The seven named view15, view16, view18,
   * view19, view27, view31 and view39 are not stored, while each of the other thirty-one fills the
   * field of the same name.
   */
  protected VipPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iconText,
      TextView discountAmountText,
      RelativeLayout appliedCouponLayout,
      LinearLayout payButton,
      TextView secondIconText,
      TextView walletBalanceText,
      TextView appliedCouponText,
      TextView payableAmountText,
      EditText couponInput,
      RelativeLayout couponInputLayout,
      FancyButton retryButton,
      CircularProgressBar couponProgress,
      RelativeLayout couponSubmitButton,
      TextView couponSubmitText,
      TextView discountTitleText,
      FrameLayout view18,
      AppCompatImageView view19,
      LinearLayout walletDeductionRow,
      TextView packPriceText,
      RecyclerView bankGatewayList,
      ErrorButtonBinding3 errorInclude,
      PackageItemBinding packCard,
      LottieBinding progressInclude,
      LoadingBinding transparentProgressInclude,
      TextView paymentHintText,
      RelativeLayout view31,
      TextView packNameText,
      LinearLayout discountRow,
      ConstraintLayout view15,
      TextView walletDeductionAmount,
      LinearLayout view16,
      View view27,
      FrameLayout cancelLayout,
      FancyButton cancelButton,
      RelativeLayout view39,
      TextView titleText,
      CheckBox walletSwitch,
      LinearLayout walletSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconText = iconText;
    this.discountAmountText = discountAmountText;
    this.appliedCouponLayout = appliedCouponLayout;
    this.payButton = payButton;
    this.secondIconText = secondIconText;
    this.walletBalanceText = walletBalanceText;
    this.appliedCouponText = appliedCouponText;
    this.payableAmountText = payableAmountText;
    this.couponInput = couponInput;
    this.couponInputLayout = couponInputLayout;
    this.retryButton = retryButton;
    this.couponProgress = couponProgress;
    this.couponSubmitButton = couponSubmitButton;
    this.couponSubmitText = couponSubmitText;
    this.discountTitleText = discountTitleText;
    this.walletDeductionRow = walletDeductionRow;
    this.packPriceText = packPriceText;
    this.bankGatewayList = bankGatewayList;
    this.errorInclude = errorInclude;
    // Linked right after assignment and given the stored field, so the include is registered as a
    // child of this binding before construction finishes.
    setContainedBinding(this.errorInclude);
    this.packCard = packCard;
    setContainedBinding(this.packCard);
    this.progressInclude = progressInclude;
    setContainedBinding(this.progressInclude);
    this.transparentProgressInclude = transparentProgressInclude;
    setContainedBinding(this.transparentProgressInclude);
    this.paymentHintText = paymentHintText;
    this.packNameText = packNameText;
    this.discountRow = discountRow;
    this.walletDeductionAmount = walletDeductionAmount;
    this.cancelLayout = cancelLayout;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.walletSwitch = walletSwitch;
    this.walletSection = walletSection;
  }

  /**
   * All six setters are abstract, and no field here is assigned outside the constructor, so this
   * class by itself never stores a variable.
   */
  public abstract void setFragment(@Nullable VipPaymentFragment handler);

  public abstract void setTextBuilder(@Nullable PackageTextBuilder priceFormatter);

  public abstract void setLoading(@Nullable ObservableBoolean showProgress);

  public abstract void setErrorAction(@Nullable OnErrorAction errorAction);

  public abstract void setPack(@Nullable Package vipPackage);

  public abstract void setViewModel(@Nullable VipPaymentViewModel viewModel);
}
