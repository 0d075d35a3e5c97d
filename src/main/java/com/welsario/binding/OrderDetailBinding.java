/*
 * Declares the order detail binding as an abstract ViewDataBinding: it exposes the layout's views
 * and included sub-bindings as public final fields and holds five bindable variables. A subclass
 * must implement the setters. The constructor takes every view in a fixed parameter order and
 * stores a subset in the fields. It registers each included binding with setContainedBinding, so
 * the included bindings take part in this binding's rebinds. The subclass fills the variables
 * through the abstract setters and decides how each one updates the views.
 */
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
    /**
     * Field names do not always follow the parameter they receive; for example, mainLayout gets
     * addressLayout and titleText gets noteTextView, so check the constructor before relying on a
     * name.
     */
    public final LinearLayout mainLayout;
    public final TextView titleText;
    public final TextView noteText;
    public final LinearLayout actionsLayout;
    public final PriceDetailBinding priceDetail;
    public final ErrorButtonBinding3 timelineBinding;
    public final LottieBinding statusBinding;
    public final LoadingBinding loadingOverlay;
    public final UserCommentBinding actionBar;
    public final CardView infoCard;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    public final LinearLayout footerLayout;
    public final TextView priceText;
    public final FancyButton reorderButton;
    public final FancyButton cancelButton;
    public final TextView minorExcerptView;
    public final CardView mapCard;
    public final TextView restaurantTitleText;
    public final LottieAnimationView emptyAnimation;
    public final LottieAnimationView statusAnimation;
    public final LinearLayout containerLayout;
    public final FancyButton submitButton;
    public final ConstraintLayout deliverDriverLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView subtitleText;
    public final FrameValueBinding emptyState;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final RoundRectView mapRoundView;
    @Bindable
    protected UserOrderDetail userOrderDetail;
    @Bindable
    protected OnErrorAction errorAction;
    @Bindable
    protected OrderDetailViewModel orderDetailViewModel;
    @Bindable
    protected OrderDetailFragment orderInfo;
    /**
     * An ObservableBoolean can change its value after it is set, whereas setLoading swaps the
     * whole object.
     */
    @Bindable
    protected ObservableBoolean isLoading;

    /**
     * Arguments are positional, so a caller must pass the views in exactly this order; a swap
     * would only fail at a cast or a wrong-type assignment, or not at all between two views of the
     * same type.
     */
    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldId, LinearLayout addressLayout, LinearLayout headerLayout, TextView noteTextView, TextView detailTextView, LinearLayout backButtonLayout, PriceDetailBinding priceDetail, ErrorButtonBinding3 errorInclude, LottieBinding errorDeliveryInclude, LoadingBinding loadingOverlay, View firstDivider, View secondDivider, UserCommentBinding orderActionsInclude, CardView orderInfo, MapView orderLocationMap, ConstraintLayout orderRestaurantInfo, View thirdDivider, View fourthDivider, TextView paymentInfoTypeTextView, LinearLayout paymentLayout, TextView paymentPriceTextview, FancyButton reorderButton, FancyButton reorderCancelButton, TextView restaurantAddressTextView, CardView restaurantImageCardView, ImageView restaurantImageView, TextView restaurantTitleTextView, ScrollView scrollView, Guideline guideline, LottieAnimationView reviewDriverAnimation, LottieAnimationView reviewRestaurantAnimation, ImageView driverImageView, LinearLayout restaurantLayout, FancyButton callToRestaurantButton, LottieAnimationView deliveryAnimation, LottieAnimationView waitingAnimation, CardView driverCardView, ConstraintLayout deliverDriverLayout, SwipeRefreshLayout swipeLayout, TextView titleTextView, FrameValueBinding toolbarInclude, ProgressBar progressBar, WebView webView, RoundRectView mapRoundCorener, ImageView markerImageView) {
        super(bindingComponent, root, localFieldId);
        this.mainLayout = addressLayout;
        this.titleText = noteTextView;
        this.noteText = detailTextView;
        this.actionsLayout = backButtonLayout;
        this.priceDetail = priceDetail;
        // Links the included price binding to this one so its rebinds run as part of this
        // binding's work; the other included bindings below are linked the same way.
        setContainedBinding(priceDetail);
        this.timelineBinding = errorInclude;
        setContainedBinding(errorInclude);
        this.statusBinding = errorDeliveryInclude;
        setContainedBinding(errorDeliveryInclude);
        this.loadingOverlay = loadingOverlay;
        setContainedBinding(loadingOverlay);
        this.actionBar = orderActionsInclude;
        setContainedBinding(orderActionsInclude);
        // infoCard keeps the CardView passed as orderInfo, which is separate from the orderInfo
        // variable of type OrderDetailFragment.
        this.infoCard = orderInfo;
        this.contentLayout = orderRestaurantInfo;
        this.statusText = paymentInfoTypeTextView;
        this.footerLayout = paymentLayout;
        this.priceText = paymentPriceTextview;
        this.reorderButton = reorderButton;
        this.cancelButton = reorderCancelButton;
        this.minorExcerptView = restaurantAddressTextView;
        this.mapCard = restaurantImageCardView;
        this.restaurantTitleText = restaurantTitleTextView;
        this.emptyAnimation = reviewDriverAnimation;
        this.statusAnimation = reviewRestaurantAnimation;
        this.containerLayout = restaurantLayout;
        this.submitButton = callToRestaurantButton;
        this.deliverDriverLayout = deliverDriverLayout;
        this.refreshLayout = swipeLayout;
        this.subtitleText = titleTextView;
        this.emptyState = toolbarInclude;
        // toolbarInclude is the fifth and last included binding registered here.
        setContainedBinding(toolbarInclude);
        this.progressBar = progressBar;
        this.webView = webView;
        this.mapRoundView = mapRoundCorener;
    }

    /**
     * The name differs from the userOrderDetail field; how the value is stored and rebound is up
     * to the subclass.
     */
    public abstract void setOrderDetail(UserOrderDetail orderDetail);

    public abstract void setErrorAction(OnErrorAction errorAction);

    public abstract void setOrderDetailViewModel(OrderDetailViewModel orderDetailViewModel);

    public abstract void setOrderInfo(OrderDetailFragment orderInfo);

    /**
     * Each of these setters is abstract, so what a null argument does depends on the subclass.
     */
    public abstract void setLoading(ObservableBoolean isLoading);
}
