package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.welsario.model.view.OnErrorAction;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.viewmodel.user.OrderDetailViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.mapbox.mapboxsdk.maps.MapView;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public final LinearLayout addressLayout;
    public final TextView noteTextView;
    public final TextView detailTextView;
    public final LinearLayout backButtonLayout;
    public final PriceDetailBinding priceDetail;
    public final ErrorButtonBinding3 errorInclude;
    public final LottieBinding errorDeliveryInclude;
    public final LoadingBinding loadingOverlay;
    public final UserCommentBinding orderActionsInclude;
    public final CardView orderInfo;
    public final ConstraintLayout orderRestaurantInfo;
    public final TextView paymentInfoTypeTextView;
    public final LinearLayout paymentLayout;
    public final TextView paymentPriceTextview;
    public final FancyButton reorderButton;
    public final FancyButton reorderCancelButton;
    public final TextView restaurantAddressTextView;
    public final CardView restaurantImageCardView;
    public final TextView restaurantTitleTextView;
    public final LottieAnimationView reviewDriverAnimation;
    public final LottieAnimationView reviewRestaurantAnimation;
    public final LinearLayout restaurantLayout;
    public final FancyButton callToRestaurantButton;
    public final ConstraintLayout deliverDriverLayout;
    public final SwipeRefreshLayout swipeLayout;
    public final TextView titleTextView;
    public final ToolbarBinding toolbarInclude;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final RoundRectView mapRoundCorener;
    @Bindable
    protected UserOrderDetail orderDetail;
    @Bindable
    protected OnErrorAction errorAction;
    @Bindable
    protected OrderDetailViewModel orderDetailViewModel;
    @Bindable
    protected OrderDetailFragment orderInfo1;
    @Bindable
    protected ObservableBoolean isLoading;

    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldId, LinearLayout addressLayout, LinearLayout headerLayout, TextView noteTextView, TextView detailTextView, LinearLayout backButtonLayout, PriceDetailBinding priceDetail, ErrorButtonBinding3 errorInclude, LottieBinding errorDeliveryInclude, LoadingBinding loadingOverlay, View firstDivider, View secondDivider, UserCommentBinding orderActionsInclude, CardView orderInfo, MapView orderLocationMap, ConstraintLayout orderRestaurantInfo, View thirdDivider, View fourthDivider, TextView paymentInfoTypeTextView, LinearLayout paymentLayout, TextView paymentPriceTextview, FancyButton reorderButton, FancyButton reorderCancelButton, TextView restaurantAddressTextView, CardView restaurantImageCardView, ImageView restaurantImageView, TextView restaurantTitleTextView, ScrollView scrollView, Guideline guideline, LottieAnimationView reviewDriverAnimation, LottieAnimationView reviewRestaurantAnimation, ImageView driverImageView, LinearLayout restaurantLayout, FancyButton callToRestaurantButton, LottieAnimationView deliveryAnimation, LottieAnimationView waitingAnimation, CardView driverCardView, ConstraintLayout deliverDriverLayout, SwipeRefreshLayout swipeLayout, TextView titleTextView, ToolbarBinding toolbarInclude, ProgressBar progressBar, WebView webView, RoundRectView mapRoundCorener, ImageView markerImageView) {
        super(bindingComponent, root, localFieldId);
        this.addressLayout = addressLayout;
        this.noteTextView = noteTextView;
        this.detailTextView = detailTextView;
        this.backButtonLayout = backButtonLayout;
        this.priceDetail = priceDetail;
        setContainedBinding(priceDetail);
        this.errorInclude = errorInclude;
        setContainedBinding(errorInclude);
        this.errorDeliveryInclude = errorDeliveryInclude;
        setContainedBinding(errorDeliveryInclude);
        this.loadingOverlay = loadingOverlay;
        setContainedBinding(loadingOverlay);
        this.orderActionsInclude = orderActionsInclude;
        setContainedBinding(orderActionsInclude);
        this.orderInfo = orderInfo;
        this.orderRestaurantInfo = orderRestaurantInfo;
        this.paymentInfoTypeTextView = paymentInfoTypeTextView;
        this.paymentLayout = paymentLayout;
        this.paymentPriceTextview = paymentPriceTextview;
        this.reorderButton = reorderButton;
        this.reorderCancelButton = reorderCancelButton;
        this.restaurantAddressTextView = restaurantAddressTextView;
        this.restaurantImageCardView = restaurantImageCardView;
        this.restaurantTitleTextView = restaurantTitleTextView;
        this.reviewDriverAnimation = reviewDriverAnimation;
        this.reviewRestaurantAnimation = reviewRestaurantAnimation;
        this.restaurantLayout = restaurantLayout;
        this.callToRestaurantButton = callToRestaurantButton;
        this.deliverDriverLayout = deliverDriverLayout;
        this.swipeLayout = swipeLayout;
        this.titleTextView = titleTextView;
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(toolbarInclude);
        this.progressBar = progressBar;
        this.webView = webView;
        this.mapRoundCorener = mapRoundCorener;
    }

    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setOrderDetailViewModel(OrderDetailViewModel orderDetailViewModel);

    public abstract void setOrderInfo(OrderDetailFragment orderInfo);

    public abstract void setLoading(ObservableBoolean isLoading);
}
