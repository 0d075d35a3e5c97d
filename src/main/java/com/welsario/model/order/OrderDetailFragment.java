/*
 * Shows one order's detail screen: loads the order by its hash id through OrderDetailViewModel,
 * binds it to the layout, marks the restaurant and customer on a map, and plays a status animation
 * with a countdown to the maximum delivery time. subscribeViewModel registers the live-data
 * observers and starts the first load. The order-detail observer then asks for tracking, and the
 * tracking observer drives the countdown, the footer and the tracking-link view. Markers are drawn
 * by whichever runs second, the detail observer or onMapAvailable. Three CountDownTimers share the
 * screen, and refreshOrder and onDestroy cancel them all.
 */
package com.welsario.model.order;

import android.animation.ValueAnimator;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import com.welsario.R;
import com.welsario.binding.FoodItemBinding3;
import com.welsario.binding.OrderDetailBinding;
import com.welsario.repository.AppRepository;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.ui.base.BaseMapFragment;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.location.neighborhood.MapRouteFragment;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.OrderStatus;
import com.welsario.model.view.OrderTrack;
import com.welsario.model.view.UserOrderBase;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantDetailFragment;
import com.welsario.view.util.MapCallback;
import com.welsario.view.util.PlayServicesChecker;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.ImageLoader;
import com.welsario.view.util.buttonbar.ButtonListenerSource;
import com.welsario.viewmodel.user.OrderDetailViewModel;
import com.welsario.viewmodel.user.UserCommentsViewModel;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import org.parceler.Parcels;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bound to OrderDetailViewModel, so every getViewModel() call in this class is cast to that type.
 */
@DeclareViewModel(OrderDetailViewModel.class)
public class OrderDetailFragment extends BaseMapFragment<OrderDetailBinding> implements MapCallback, ButtonListenerSource {

    /**
     * Read only in enableActionButton, to keep the reorder button hidden for an order the
     * repository reports as delayed.
     */
    @Inject
    AppRepository stateChecker;

    /**
     * Injection runs in the constructor, so stateChecker is set before any lifecycle callback.
     * commentResult is created here so observeCommentResult works before the view exists.
     */
    public OrderDetailFragment() {
        ComponentHolder.getInstance().getComponent().inject(this);
        commentResult = new MutableLiveData<>();
    }

    /** The order as the home screen already has it, shown until the detail is loaded. */
    public void setOrderDetail(UserOrderDetail userOrder) {
        // The order-detail observer overwrites this field with each loaded result.
        this.userOrder = userOrder;
    }

    /**
     * Slot 0 holds the restaurant point and slot 1 the customer point. The array stays null until
     * the first detail load and is rebuilt on every load.
     */
    MapCenter[] mapPoints;
    /**
     * Starts at 10. The detail observer sets 11 when the restaurant's deliveryBy is not 1, and the
     * tracking observer hides containerLayout only for 12.
     */
    private int deliveryMode = 10;
    /**
     * Read from the arguments in initialize; every loadOrderDetail call uses it.
     */
    private String hashId;
    private UserOrderDetail userOrder;

    // Shows the waiting label for five seconds while the order is assigned, then hides it.
    private CountDownTimer welcomeTimer;
    /**
     * Counts down the minutes left until the maximum delivery time, and is replaced on each
     * tracking update.
     */
    private CountDownTimer deliveryTimer;
    /**
     * Reloads the order one minute after each successful detail load.
     */
    private CountDownTimer refreshTimer;
    /**
     * isPendingOrder comes from the arguments and is cleared by refreshOrder. hasOrderDetail
     * becomes true once mapPoints is filled, so onMapAvailable knows it can draw.
     */
    private boolean isPendingOrder, hasOrderDetail;

    /**
     * Passes the score submitted on the review screen on to anyone registered through
     * observeCommentResult.
     */
    private MutableLiveData<Integer> commentResult;

    /**
     * Handed to ReviewFragment by openCommentScreen. On a submitted score it reloads the order so
     * the new comment is shown, forwards the score, and logs an analytics event labelled with the
     * order id.
     */
    private Observer<Integer> commentSubmitObserver = (score) -> {
        if (getViewModel() != null)
            ((OrderDetailViewModel) getViewModel()).loadOrderDetail(hashId);

        commentResult.setValue(score);

        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("\u062b\u0628\u062a \u0646\u0638\u0631-\u062c\u0632\u0626\u06cc\u0627\u062a \u0633\u0641\u0627\u0631\u0634");
        event.setLabel(userOrder.getOrderId());
        EventTracker.trackPurchase(getContext(), event);
    };

    /**
     * Only a true status changes the view: the footer is hidden and the problem animation and
     * error subtitle are shown. A false value leaves the screen as it is.
     */
    private void observeErrorState() {
        ((OrderDetailViewModel) getViewModel()).getStatus().observe(this, isIn -> {
            if (isIn) {
                getViewBinding().footerLayout.setVisibility(View.GONE);
                playAnimation(R.raw.order_problem);
                getViewBinding().subtitleText.setText(getString(R.string.lbl_transaction_error));
            }
        });
    }

    /**
     * A true value from the reorder-enabled live data triggers a fresh detail load.
     */
    private void observeRetry() {
        ((OrderDetailViewModel) getViewModel()).getReorderEnabled().observe(this, reset -> {
            if (reset)
                ((OrderDetailViewModel) getViewModel()).loadOrderDetail(hashId);
        });
    }

    private void observeOrderTrack() {

        ((OrderDetailViewModel) getViewModel()).getOrderTrack().observe(this, orderTrack -> {

            // A null tracking result is ignored, so the screen keeps its previous state.
            if (orderTrack == null)
                return;

            switch (deliveryMode) {
                case 12: {
                    getViewBinding().containerLayout.setVisibility(View.GONE);
                }
            }

            // The footer is shown for any status other than the five end states; for those states
            // this block leaves the footer unchanged.
            if (orderTrack.getStatusId() != OrderStatus.DELIVERED.getStatusId() &&
                    orderTrack.getStatusId() != OrderStatus.RESTAURANT_REJECTED.getStatusId() &&
                    orderTrack.getStatusId() != OrderStatus.OPERATOR_REJECTED.getStatusId() &&
                    orderTrack.getStatusId() != OrderStatus.CANCEL.getStatusId() &&
                    orderTrack.getStatusId() != OrderStatus.PROBLEM.getStatusId()) {
                getViewBinding().footerLayout.setVisibility(View.VISIBLE);
            }

            // Only DELIVERED fills the status animation here; other statuses get their progress
            // from the delivery countdown.
            updateDeliveredProgress(orderTrack.getStatusId());

            startDeliveryCountdown(orderTrack);

            // The tracking web view replaces the info card only while the order is SENT and the
            // link is valid.
            if (MVariableValidator.isValid(orderTrack.getTrackingLink()) && orderTrack.getStatusId() == OrderStatus.SENT.getStatusId()) {
                showTrackingLink(orderTrack.getTrackingLink());
            } else {
                getViewBinding().infoCard.setVisibility(View.VISIBLE);
                getViewBinding().mapRoundView.setVisibility(View.GONE);
            }
        });
    }

    private void observeMessages() {
        ((OrderDetailViewModel) getViewModel()).getMessageLiveData().observe(this, message -> {
            if (MVariableValidator.isValid(message))
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * The slug is only checked for validity; the bundle sent to the basket screen carries the
     * restaurant id.
     */
    private void observeRestaurantNavigation() {
        ((OrderDetailViewModel) getViewModel()).getReorderResult().observe(this, reorderResponse -> {
            if (MVariableValidator.isValid(reorderResponse.getRestaurantSlug())) {
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.extra_restaurant_id),
                        reorderResponse.getRestaurantId());
                display(new RestaurantBasketFragment(), bundle);
            }
        });
    }

    private void observeOrderDetail() {

        ((OrderDetailViewModel) getViewModel()).getOrderDetail().observe(this, orderDetailResponse -> {

            // A response without a result is ignored entirely, so no timers start and the screen
            // is not rebound.
            if (orderDetailResponse.getResult() != null) {

                if (orderDetailResponse.getResult().getRestaurant().getDeliveryBy() != 1)
                    deliveryMode = 11;

                ((OrderDetailViewModel) getViewModel()).trackOrder(orderDetailResponse.getResult().getHashId());

                // The five-second assignment countdown runs only while the screen was opened for a
                // pending order.
                if (isPendingOrder)
                    startWelcomeCountdown();

                orderDetailResponse.getResult().populateCommentObject();
                userOrder = orderDetailResponse.getResult();
                getViewBinding().setOrderDetail(orderDetailResponse.getResult());

                // An existing comment is drawn into the action bar only when a new comment can no
                // longer be written.
                if (!userOrder.isCanWriteComment() && userOrder.getComment() != null)
                    UserCommentsViewModel.bindComments(getContext(), getViewBinding().actionBar, userOrder.getComment().getFoods());

                mapPoints = new MapCenter[2];
                mapPoints[0] = orderDetailResponse.getResult().getRestaurant().getPoint();
                mapPoints[1] = orderDetailResponse.getResult().getUser().getPoint();
                orderDetailResponse.getResult().getRestaurant();
                hasOrderDetail = true;

                // If the map is already available the markers are drawn now; otherwise
                // onMapAvailable draws them once hasOrderDetail is true.
                if (mapboxMap != null)
                    drawMapMarkers();

                showFoodItems(orderDetailResponse.getResult().getFoodItemList());

                // A pending order loops the in-progress animation; any other order gets the
                // animation chosen by getStatusLabelId.
                if (isPendingOrder) {
                    playAnimation(R.raw.order_progress);
                } else {
                    playAnimation(getStatusLabelId(userOrder.getStatusId()));
                }
                // Hides the reorder button, content and footer; startDeliveryCountdown shows
                // content and footer again for in-progress statuses.
                resetActionViews();

                getViewBinding().titleText.setText(buildAddressText());
                getViewBinding().priceDetail.orderSummary.setOrderDetail(orderDetailResponse.getResult());

                setActivityElevation((float) PriceFormatter.dpToPx(getContext(), 60.0F));
                // Restarted after every load that has a result, so the order reloads about once a
                // minute while loads keep succeeding.
                startRefreshTimer();
            }
        });
    }

    /**
     * Returns an empty string when no order is held or its address is invalid. Otherwise it
     * returns the coloured address name, a space, then the address; for example, name "Home" and
     * address "12 Park St" give "Home 12 Park St" with "Home" coloured.
     */
    private CharSequence buildAddressText() {
        if (userOrder == null)
            return "";
        if (MVariableValidator.isValid(userOrder.getUser().getAddress())) {
            return TextUtils.concat(
                    PriceFormatter.colorize(getContext(),
                            userOrder.getUser().getAddressName(),
                            R.color.colorMe), " ",
                    userOrder.getUser().getAddress());
        } else
            return "";
    }

    //navigate to map route fragment.
    private void showRoute() {

        Bundle bundle = new Bundle();

        // A route needs the restaurant point; the customer point is added only when present.
        // mapPoints must already be loaded.
        if (mapPoints[0] != null) {

            bundle.putDouble(getString(R.string.extra_start_lat), mapPoints[0].getLat());
            bundle.putDouble(getString(R.string.extra_start_lng), mapPoints[0].getLon());

            if (mapPoints[1] != null) {
                bundle.putDouble(getString(R.string.extra_end_lat), mapPoints[1].getLat());
                bundle.putDouble(getString(R.string.extra_end_lng), mapPoints[1].getLon());
            }

            display(new MapRouteFragment(), bundle);
        }
    }

    /**
     * Used by pull-to-refresh and by the refresh timer. Clearing isPendingOrder means later loads
     * skip the welcome countdown and show the status animation instead of the in-progress one.
     */
    private void refreshOrder() {

        isPendingOrder = false;
        getViewBinding().refreshLayout.setRefreshing(false);
        if (getViewModel() != null)
            ((OrderDetailViewModel) getViewModel()).loadOrderDetail(hashId);
        cancelTimers();
    }

    /**
     * One minute long; the per-second ticks do nothing, and only onFinish acts by calling
     * refreshOrder.
     */
    private void startRefreshTimer() {

        if (refreshTimer != null)
            refreshTimer.cancel();

        refreshTimer = new CountDownTimer(
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.SECOND_IN_MILLIS) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                refreshOrder();
            }
        }.start();
    }

    /**
     * The chosen animation loops without end until another call replaces it.
     */
    private void playAnimation(int animationId) {
        getViewBinding().emptyAnimation.setAnimation(animationId);
        getViewBinding().emptyAnimation.playAnimation();
        getViewBinding().emptyAnimation.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void updateDeliveredProgress(int state) {

        // The list holds DELIVERED alone, so only that status sets full progress.
        ArrayList<Integer> deliveredStates = new ArrayList<>(Arrays.asList(OrderStatus.DELIVERED.getStatusId()));

        if (deliveredStates.contains(state)) {
            getViewBinding().statusAnimation.setProgress(1);
        }
    }

    /**
     * Adds a marker for each known point. With two points the camera fits both; with one it
     * centres on that point; with none the camera stays where it is.
     */
    private void drawMapMarkers() {

        MapCenter pRestaurant = mapPoints[0], pCustomer = mapPoints[1];

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        if (pRestaurant != null) {

            LatLng latLng = new LatLng(pRestaurant.getLat(), pRestaurant.getLon());
            Icon icon = IconFactory.getInstance(getActivity()).fromResource(R.drawable.ic_restaurant_map_marker_48dp);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(icon);
            mapboxMap.addMarker(options);
            boundsBuilder.include(latLng);
        }

        if (pCustomer != null) {

            Icon icon = IconFactory.getInstance(getActivity()).fromResource(R.drawable.ic_customer_map_marker_48dp);
            LatLng latLng = new LatLng(pCustomer.getLat(), pCustomer.getLon());
            mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(icon));
            boundsBuilder.include(latLng);
        }

        if (pRestaurant != null && pCustomer != null) {
            LatLngBounds bounds = boundsBuilder.build();
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0, 100, 170));
        } else if (pRestaurant != null || pCustomer != null) {
            MapCenter point = pRestaurant != null ? pRestaurant : pCustomer;
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(point.getLat(), point.getLon())));
        }
    }

    /**
     * Each field is nulled after cancelling, so the null checks elsewhere treat the timer as gone.
     */
    private void cancelTimers() {
        if (welcomeTimer != null) {
            welcomeTimer.cancel();
            welcomeTimer = null;
        }
        if (deliveryTimer != null) {
            deliveryTimer.cancel();
            deliveryTimer = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Returns early when detached, because ContextCompat.getColor needs a context.
     */
    private void disableActionButton() {

        if (getContext() == null)
            return;

        getViewBinding().containerLayout.setVisibility(View.GONE);
        getViewBinding().reorderButton.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorDateProgress));
        getViewBinding().reorderButton.setClickable(false);
    }

    /**
     * Runs for 5000 ms, ticking every 1000 ms. For a tick with l = 3200, noteText shows "00:03"
     * and the dot count is (5 - 3) % 4 = 2, so the label gets "..".
     */
    private void startWelcomeCountdown() {

        getViewBinding().mainLayout.setVisibility(View.VISIBLE);

        welcomeTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
                getViewBinding().noteText.setText("00:0" + l / 1000);
                StringBuilder done = new StringBuilder("");
                int dots = (int) ((5 - (l / 1000)) % 4);
                for (int i = 0; i < dots; i++) {
                    done.append(".");
                }
                getViewBinding().priceText.setText(getString(R.string.lbl_assign_order) + done);
            }

            @Override
            public void onFinish() {
                getViewBinding().mainLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Skipped when detached or when the repository reports a delayed order for hashId.
     */
    private void enableActionButton() {

        if (getContext() == null)
            return;

        if (stateChecker.hasDelayedOrder(hashId))
            return;

        getViewBinding().containerLayout.setVisibility(View.VISIBLE);
        getViewBinding().reorderButton.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimary));
        getViewBinding().reorderButton.setClickable(true);
    }

    private void resetActionViews() {
        disableActionButton();
        getViewBinding().contentLayout.setVisibility(View.GONE);
        getViewBinding().footerLayout.setVisibility(View.GONE);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_fragment_order_detail);
    }

    /**
     * Retry action: reloads the order with the same hashId.
     */
    @Override
    public View.OnClickListener createClickListener() {
        return v -> {
            ((OrderDetailViewModel) getViewModel()).loadOrderDetail(hashId);
        };
    }

    /**
     * Without arguments, hashId stays null and isPendingOrder stays false.
     */
    @Override
    public void initialize(Bundle savedInstanceState) {
        if (getArguments() != null) {
            hashId = getArguments().getString(getString(R.string.extra_hash_id));
            isPendingOrder = getArguments().getBoolean(getString(R.string.extra_order_pending), false);
        }
    }

    /**
     * Cancelling here stops pending timer callbacks from touching the binding after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        return null;
    }

    /**
     * Makes the map visible again after prepareRouteMap hid it for navigation.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the map first, then opens the route screen 100 ms later through a Handler on the
     * calling thread.
     */
    public void prepareRouteMap() {
        mapView.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(this::showRoute, 100);
    }

    /**
     * The result arrives through observeRestaurantNavigation.
     */
    public void requestReorder() {
        ((OrderDetailViewModel) getViewModel()).reorder();
    }

    /**
     * Passes the food items, hash id and deliveryBy to the review screen and registers
     * commentSubmitObserver for its result. userOrder must already be set.
     */
    public void openCommentScreen() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(getContext().getString(R.string.extra_food_items), Parcels.wrap(userOrder.getFoodItemList()));
        bundle.putString(getString(R.string.extra_hash_id), userOrder.getHashId());
        bundle.putInt(getString(R.string.extra_delivery_by), userOrder.getRestaurant().getDeliveryBy());
        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.observeOverallRating(commentSubmitObserver);
        ((MainActivity) getActivity()).openFragment(reviewFragment, bundle);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

        // The observers are registered first, then the initial load for hashId starts.
        OrderDetailViewModel orderDetailViewModel = (OrderDetailViewModel) getViewModel();
        getViewBinding().setOrderDetailViewModel(orderDetailViewModel);
        getViewBinding().setErrorAction(createErrorAction());
        getViewBinding().setLoading(orderDetailViewModel.getIsTransparentLoading());

        observeOrderDetail();
        observeOrderTrack();
        observeRetry();
        observeErrorState();

        observeRestaurantNavigation();
        observeMessages();
        orderDetailViewModel.loadOrderDetail(hashId);
    }

    /**
     * String.valueOf turns a null slug into the text "null" instead of throwing.
     */
    public void openRestaurant() {

        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.extra_restaurant_slug), String.valueOf(userOrder.getRestaurant().getSlug()));
        display(new RestaurantDetailFragment(), bundle);
    }

    @Override
    public View.OnClickListener getRightListener() {
        return v -> {
            navigateBack();
        };
    }

    /**
     * Returns a string resource id that names the orders section this screen belongs to.
     */
    @Override
    public int getPosition() {
        return R.string.title_fragment_orders;
    }

    @Override
    public int getTabIndex() {
        return R.id.navOrders;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    // ---------------------------------------------
    // Determine order state to change delivery state.
    // ---------------------------------------------
    private void startDeliveryCountdown(OrderTrack result) {
        // The countdown runs only for statuses outside the ten listed waiting, finished and
        // payment states.
        if (result.getStatusId() != OrderStatus.NEW_ORDER.getStatusId() &&
                result.getStatusId() != OrderStatus.UNASSIGNED.getStatusId() &&
                result.getStatusId() != OrderStatus.UNAPPROVED.getStatusId() &&
                result.getStatusId() != OrderStatus.DELIVERED.getStatusId() &&
                result.getStatusId() != OrderStatus.RESTAURANT_REJECTED.getStatusId() &&
                result.getStatusId() != OrderStatus.OPERATOR_REJECTED.getStatusId() &&
                result.getStatusId() != OrderStatus.RESTAURANT_UNAPPROVED.getStatusId() &&
                result.getStatusId() != OrderStatus.PROBLEM.getStatusId() &&
                result.getStatusId() != OrderStatus.CANCEL.getStatusId() &&
                result.getStatusId() != OrderStatus.PAYMENT_WITH_LINK.getStatusId()) {
            int maxDelivery = result.getMaxDeliveryTime();
            int elapsedTime = result.getElapsedTime();
            int remainingTime;

            // Minutes left until the maximum delivery time; for example, a maximum of 45 and 30
            // elapsed leave 15, which makes a 900000 ms timer.
            remainingTime = maxDelivery - elapsedTime;

            // Any value of zero or less goes straight to the expired state without a timer.
            if (remainingTime > 0) {

                if (deliveryTimer != null) {
                    deliveryTimer.cancel();
                    deliveryTimer = null;
                }

                deliveryTimer = new CountDownTimer(remainingTime * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {

                        int seconds = 0;
                        // For l = 754000: minutes = 12, seconds = (754000 % 60000) / 1000 = 34, so
                        // "12:34". With a 45-minute maximum the progress is (2700000 - 754000) /
                        // 2700000, about 0.72.
                        int minutes = (int) (l / (60 * 1000));
                        int hours = 0;

                        // Hours are split out only above 60 minutes. For l = 7500000, minutes =
                        // 125, giving hours = 2 and minutes = 5; seconds = (7500000 - 7200000) %
                        // 60000 / 1000 = 0, so the text is "2:05:00".
                        if (minutes > 60) {
                            hours = minutes / 60;
                            minutes = minutes % 60;
                        }

                        seconds = (int) ((l - hours * 60 * 60 * 1000) % (60 * 1000) / 1000);

                        String mins = minutes > 9 ? String.valueOf(minutes) : "0" + String.valueOf(minutes);
                        String secs = seconds > 9 ? String.valueOf(seconds) : "0" + String.valueOf(seconds);
                        String timerString = new StringBuilder().append(mins).append(":").append(secs).toString();
                        String timeString = hours > 0 ? String.valueOf(hours) + ":" + timerString : timerString;
                        getViewBinding().statusText.setText(timeString);
                        float total = result.getMaxDeliveryTime() * 60 * 1000;
                        float remain = l;
                        getViewBinding().statusAnimation.setProgress((total - remain) / total);
                    }

                    @Override
                    public void onFinish() {
                        getViewBinding().statusAnimation.setProgress(1);
                        getViewBinding().statusText.setText("00:00");
                        if (result.isCrmIsActive())
                            enableActionButton();
                        playAnimation(R.raw.order_expired);
                    }
                }.start();
            } else {
                getViewBinding().statusAnimation.setProgress(1);
                getViewBinding().statusText.setText("00:00");
                if (result.isCrmIsActive())
                    enableActionButton();
                playAnimation(R.raw.order_expired);
            }
            // Content and footer are shown for every counted-down status, whether or not time is
            // left.
            getViewBinding().footerLayout.setVisibility(View.VISIBLE);
            getViewBinding().contentLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The binding gets this fragment for its click handlers. The info card is hidden when Play
     * Services are unavailable, and pull-to-refresh calls refreshOrder.
     */
    @Override
    public void initializeView(OrderDetailBinding binding) {

        binding.setOrderInfo(this);
        setMapCallback(this);

        if (!PlayServicesChecker.isPlayServicesAvailable(getContext()))
            binding.infoCard.setVisibility(View.GONE);

        binding.refreshLayout.setOnRefreshListener(this::refreshOrder);
    }

    /**
     * Maps a status id to a looping animation; any status not listed falls through to the expired
     * animation.
     */
    private int getStatusLabelId(int stateId) {

        if (stateId == OrderStatus.NEW_ORDER.getStatusId() ||
                stateId == OrderStatus.UNASSIGNED.getStatusId() ||
                stateId == OrderStatus.UNAPPROVED.getStatusId() ||
                stateId == OrderStatus.PAYMENT_WITH_LINK.getStatusId() ||
                stateId == OrderStatus.RESTAURANT_UNAPPROVED.getStatusId()) {
            return R.raw.order_waiting;
        } else if (stateId == OrderStatus.PROBLEM.getStatusId()) {
            return R.raw.order_problem;
        } else if (stateId == OrderStatus.APPROVED.getStatusId() ||
                stateId == OrderStatus.READY_TO_SEND.getStatusId()) {
            return R.raw.order_approved;
        } else if (stateId == OrderStatus.SENT.getStatusId()) {
            return R.raw.order_sent;
        } else if (stateId == OrderStatus.DELIVERED.getStatusId()) {
            return R.raw.order_delivered;
        } else if (stateId == OrderStatus.CANCEL.getStatusId() ||
                stateId == OrderStatus.RESTAURANT_REJECTED.getStatusId() ||
                stateId == OrderStatus.OPERATOR_REJECTED.getStatusId()) {
            return R.raw.order_rejected;
        }

        return R.raw.order_expired;
    }

    /**
     * Loads the tracking URL into the embedded web view with a progress bar. The open button shows
     * the same URL full-screen in WebViewFragment.
     */
    private void showTrackingLink(String url) {
        getViewBinding().infoCard.setVisibility(View.GONE);
        getViewBinding().mapRoundView.setVisibility(View.VISIBLE);
        ImageLoader.loadUrl(getViewBinding().webView, url, getViewBinding().progressBar);
        getViewBinding().emptyState.openButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.extra_tracking_link), url);
            display(new WebViewFragment(), bundle);
        });
    }

    /**
     * Gestures are disabled so the map stays a static preview. drawMapMarkers uses the inherited
     * mapboxMap field, not this parameter.
     */
    @Override
    public void onMapAvailable(MapboxMap mapboxMap) {

        mapboxMap.getUiSettings().setAllGesturesEnabled(false);

        if (hasOrderDetail)
            drawMapMarkers();
    }

    @Override
    public int getBottomNavVisibility() {
        return View.VISIBLE;
    }

    private void showFoodItems(List<UserOrderBase.FoodItem> foodItemList) {

        // An invalid list returns before clearing, so any previously drawn rows stay.
        if (!MVariableValidator.isValid(foodItemList))
            return;

        getViewBinding().priceDetail.foodItemsLayout.removeAllViews();

        for (UserOrderBase.FoodItem item : foodItemList) {
            // Inflated with attachToParent false and then added explicitly, one row per item, each
            // sharing this screen's view-model.
            FoodItemBinding3 foodItemBinding3 = DataBindingUtil.inflate(
                    getActivity().getLayoutInflater(),
                    R.layout.item_user_order_food,
                    getViewBinding().priceDetail.foodItemsLayout,
                    false
            );
            foodItemBinding3.setFoodItem(item);
            foodItemBinding3.setViewModel((OrderDetailViewModel) getViewModel());
            getViewBinding().priceDetail.foodItemsLayout.addView(foodItemBinding3.getRoot());
        }

    }

    /**
     * The observer is tied to this fragment's lifecycle and receives each score passed on by
     * commentSubmitObserver.
     */
    public void observeCommentResult(final Observer<Integer> observer) {
        commentResult.observe(this, observer);
    }
}
