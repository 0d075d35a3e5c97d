package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Basket;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.controller.fragment.restaurant.PaymentFragment;
import com.welsario.view.util.components.ChiliBasketBar;
import com.welsario.view.util.components.ChiliSwitchView;
import com.welsario.viewmodel.restaurant.PaymentViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class PaymentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView totalText;
    public final TextView discountText;
    public final EditText couponInput;
    public final RelativeLayout checkoutLayout;
    public final FancyButton payButton;
    public final CircularProgressBar progressBar;
    public final RelativeLayout bottomLayout;
    public final TextView hintText;
    public final RelativeLayout summaryLayout;
    public final ChiliBasketBar basketBar;
    public final ChiliSwitchView paymentSwitch;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView balanceText;
    public final TextView walletText;
    public final TextView creditText;
    public final RecyclerView itemsList;
    @Bindable
    protected Basket mBasket;
    /**
     * Included layouts are typed by their own binding classes, and the types do not follow the
     * field names: includedSummary is a ToolbarBinding, includedLoading an ErrorButtonBinding3,
     * includedEmpty a LottieBinding, includedError a BasketBarBinding and includedFooter a
     * LoadingBinding. Check the type before calling into one.
     */
    public final ToolbarBinding includedSummary;
    @Bindable
    protected PaymentViewModel mPaymentViewModel;
    public final ErrorButtonBinding3 includedLoading;
    /**
     * This flag and mEmptyState are both ObservableBoolean, so they change independently only if
     * setLoadingState and setEmptyState are given separate instances.
     */
    @Bindable
    protected ObservableBoolean mLoadingState;
    public final LottieBinding includedEmpty;
    public final BasketBarBinding includedError;
    public final LoadingBinding includedFooter;
    public final NestedScrollView scrollView;
    @Bindable
    protected PaymentFragment mRestaurantFragment;
    public final FrameLayout frameContainer;
    public final TextView badgeText;
    public final ImageView logoImage;
    public final ConstraintLayout formLayout;
    public final RoundRectView cardView;
    public final ConstraintLayout actionLayout;
    @Bindable
    protected ObservableBoolean mEmptyState;
    @Bindable
    protected OnErrorAction mErrorAction;
    public final CheckBox termsCheckBox;

    /**
     * The argument order must match what the subclass passes. Many parameters share a type
     * (TextView, RelativeLayout, ConstraintLayout, FrameLayout), so a swapped argument still
     * compiles and only shows up as the wrong view on screen.
     */
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppBarLayout appBar, RelativeLayout contentLayout, TextView titleText, TextView subtitleText,
                             TextView priceText, TextView totalText, TextView discountText, EditText couponInput,
                             RelativeLayout checkoutLayout, FancyButton payButton, CircularProgressBar progressBar,
                             RelativeLayout bottomLayout, TextView hintText, RelativeLayout summaryLayout,
                             ChiliBasketBar basketBar, ChiliSwitchView paymentSwitch, CollapsingToolbarLayout collapsingToolbar,
                             TextView balanceText, TextView walletText, FrameLayout frameLayout, AppCompatImageView iconImage,
                             TextView creditText, TextView subtitleView, RecyclerView itemsList,
                             ToolbarBinding includedSummary, ErrorButtonBinding3 includedLoading, LottieBinding includedEmpty,
                             BasketBarBinding includedError, LoadingBinding includedFooter, NestedScrollView scrollView,
                             View view, FrameLayout frameContainer, TextView badgeText, ImageView logoImage,
                             ConstraintLayout formLayout, RoundRectView cardView, ConstraintLayout actionLayout,
                             TextView hintView, TextView valueView, CheckBox termsCheckBox, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.couponInput = couponInput;
        this.checkoutLayout = checkoutLayout;
        this.payButton = payButton;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;
        this.summaryLayout = summaryLayout;
        this.basketBar = basketBar;
        this.paymentSwitch = paymentSwitch;
        this.collapsingToolbar = collapsingToolbar;
        this.balanceText = balanceText;
        this.walletText = walletText;
        this.creditText = creditText;
        this.itemsList = itemsList;
        this.includedSummary = includedSummary;
        // Each included binding is stored and then registered with setContainedBinding, so this
        // binding becomes its parent; an added included layout needs both steps.
        setContainedBinding(this.includedSummary);
        this.includedLoading = includedLoading;
        setContainedBinding(this.includedLoading);
        this.includedEmpty = includedEmpty;
        setContainedBinding(this.includedEmpty);
        this.includedError = includedError;
        setContainedBinding(this.includedError);
        this.includedFooter = includedFooter;
        setContainedBinding(this.includedFooter);
        this.scrollView = scrollView;
        this.frameContainer = frameContainer;
        this.badgeText = badgeText;
        this.logoImage = logoImage;
        this.formLayout = formLayout;
        this.cardView = cardView;
        this.actionLayout = actionLayout;
        this.termsCheckBox = termsCheckBox;
    }

    public abstract void setLoadingState(ObservableBoolean loadingState);

    public abstract void setBasket(Basket basket);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setRestaurantFragment(PaymentFragment restaurantFragment);

    public abstract void setPaymentViewModel(PaymentViewModel paymentViewModel);

    public abstract void setEmptyState(ObservableBoolean emptyState);
}
