/*
 * Drives the main screen: it owns one fragment transaction for the home body container and one for
 * the bottom-sheet container, and switches body fragments when a navigation item is picked.
 * onStart binds the title fields and this object into the layout, looks up the header, footer and
 * sheet buttons, then fetches the current user and registers the push token. Sheet fragments go
 * through displayFragmentIn, which records the fragment class, enables the overlay and expands the
 * sheet after 250 ms. The callback from getBottomSheetCallback then reacts: on expand it shows the
 * sheet controls, and on hide it removes the recorded fragment and notifies closeSubject.
 */
package com.welsario.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.app.visibility.ConnectivityChecker;
import com.welsario.binding.MainActivityBinding;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;
import com.welsario.ui.base.HomeFragment;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.model.order.OrdersFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.more.MoreFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantBasketFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.util.components.MBottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.webengage.sdk.android.WebEngage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MAppCompatActivity;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.MViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * View fields stay null until onStart runs or the host calls setTitleView and setBottomSheet, and
 * the methods that touch them have no null checks, so they must not run before then.
 */
@SuppressWarnings("unchecked")
public class MainViewModel extends MViewModel implements MViewModelLifecycleObserver {

    private MainActivityBinding binding;

    /**
     * Bound into the layout in onStart and written by setTitle.
     */
    private ObservableField<CharSequence> titleField;

    /**
     * Set to a sheet fragment's title once that fragment is shown.
     */
    private ObservableField<String> subtitleField;

    /**
     * Rewritten on every displayFragmentIn call, so it always reflects the most recently shown
     * sheet fragment.
     */
    private ObservableBoolean showBackButton;

    private MFragmentTransactionImpl bodyTransaction;

    /**
     * Refreshed by the connectivity checker on every getLoadingState read.
     */
    private ObservableBoolean loadingState;

    /**
     * Header and footer slide out when the sheet hides and slide back when it expands.
     */
    private View headerView;

    private View footerView;

    private MBottomSheetBehavior bottomSheet;

    private Activity activity;

    private View filterButton;

    /**
     * Holds the same view as binding.shadow, so it is both a faded sheet control and an overlay
     * click target.
     */
    private View sortButton;

    /**
     * Supplied by setTitleView; shows the order item count and is rescaled by navigation.
     */
    private TextView titleText;

    /**
     * Used as the tag for removing the last sheet fragment once the sheet reaches the hidden
     * state.
     */
    private Class lastFragmentClass;

    /**
     * Null until the injection at the end of the constructor.
     */
    @Inject
    AppRepository userRepository;

    /**
     * Receives true each time the sheet becomes hidden.
     */
    private Consumer<Boolean> closeSubject;

    /**
     * Comes from the latest order summary and is passed to the basket fragment.
     */
    private String restaurantId;
    /**
     * Passed to the connectivity check; starts as true.
     */
    private boolean sessionEnabled = true;

    private MFragmentTransactionImpl bottomTransaction;

    private ConnectivityChecker visibilityController;

    /**
     * The activity must be an MAppCompatActivity, because both transactions take its support
     * fragment manager.
     */
    public MainViewModel(Activity activity, MainActivityBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.titleField = new ObservableField<>("");
        this.subtitleField = new ObservableField<>("");
        this.loadingState = new ObservableBoolean();
        this.showBackButton = new ObservableBoolean();
        this.visibilityController = new ConnectivityChecker();
        bodyTransaction = new MFragmentTransactionImpl(R.id.home_body,
                ((MAppCompatActivity) activity).getSupportFragmentManager());
        bottomTransaction = new MFragmentTransactionImpl(R.id.containerBottomSheet,
                ((MAppCompatActivity) activity).getSupportFragmentManager());
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    /**
     * On success, a response with a user saves that user, reloads the session, shows the user's
     * first order if there is one, and updates the organization. A response with no user but with
     * an order list shows its first order. onFail clears the stored session and reloads it, while
     * onError leaves everything unchanged.
     */
    private void fetchCurrentUser() {
        ApiRequest<BaseResponse<CurrentUserResponse>> fetchCurrentUserRequest = new ApiRequest<>();
        fetchCurrentUserRequest.setCallback(new MRequestable<BaseResponse<CurrentUserResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<CurrentUserResponse> currentUserResponse) {
                if (currentUserResponse.getResult() != null) {
                    if (currentUserResponse.getResult().getUser() != null) {
                        userRepository.saveUser(currentUserResponse.getResult().getUser());
                        SessionProvider.getInstance().retrieveSession();
                        if (MVariableValidator.isValid(currentUserResponse.getResult().getUser().getOrder())) {
                            // Only index 0 feeds the summary; the other orders are ignored.
                            showOrderSummary(currentUserResponse.getResult().getUser().getOrder().get(0));
                        }
                        GlobalProvider.getInstance().setOrClearOrganization(currentUserResponse.getResult().getUser().getOrganization());
                    } else if (MVariableValidator.isValid(currentUserResponse.getResult().getOrder())) {
                        showOrderSummary(currentUserResponse.getResult().getOrder().get(0));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                userRepository.clearSession();
                SessionProvider.getInstance().retrieveSession();
            }
        });
        fetchCurrentUserRequest.setObservable(ApiService.getCurrentUser());
        fetchCurrentUserRequest.executeInBackground();
    }

    /**
     * Hands the current Firebase instance token to WebEngage on every onStart.
     */
    private void registerPushToken() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        WebEngage.get().setRegistrationID(refreshedToken);
    }

    /**
     * The header returns to translation 0 over 100 ms, and the footer follows 80 ms later. The
     * timer emits off the main thread, so observeOn is needed before touching views.
     */
    public void showHeaders() {
        headerView.animate().translationY(0f).setDuration(100).start();
        Observable.timer(80, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> {
            footerView.animate().setDuration(100).translationY(0f).start();
        });
    }

    public TextView getTitleView() {
        return titleText;
    }

    /**
     * Returns a fresh callback on each call. Only the states 3 and 5 trigger any action.
     */
    public MBottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return new MBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int newState) {
                switch (newState) {
                    case 3:
                        // expanded
                        showBottomSheetViews();
                        showHeaders();
                        break;
                    case 5:
                        // hidden
                        hideBottomSheetViews();
                        hideViews();
                        // The sheet can hide before any fragment was displayed, leaving the class
                        // null.
                        if (lastFragmentClass != null) {
                            bottomTransaction.removeByTag(lastFragmentClass);
                        }
                        // Consumer.accept declares Exception, so any failure, including a
                        // NullPointerException when no closeSubject was set, is printed instead of
                        // propagated.
                        try {
                            closeSubject.accept(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    public ObservableBoolean getShowBackButton() {
        return showBackButton;
    }

    public MFragmentTransactionImpl getBodyTransaction() {
        return bodyTransaction;
    }

    /**
     * Reading this getter also re-runs the connectivity check, so every binding read updates the
     * flag as a side effect.
     */
    public ObservableBoolean getLoadingState() {
        visibilityController.checkConnection(loadingState, sessionEnabled);
        return loadingState;
    }

    /**
     * The guard stops repeated calls from re-posting the keyboard hide. The keyboard is hidden 500
     * ms later through a Handler on the calling thread's looper.
     */
    public void collapseBottomSheet() {
        // 5 is the hidden state
        if (bottomSheet.getState() != 5) {
            bottomSheet.setState(5);
            new Handler().postDelayed(() -> MViewHelper.hideSoftInput(binding.getRoot()), 500);
        }
    }

    /**
     * Clickability is turned off before the fade starts, so taps during the 200 ms fade are
     * ignored.
     */
    public void hideBottomSheetViews() {
        setOverlayEnabled(false);
        filterButton.setClickable(false);
        sortButton.setClickable(false);
        filterButton.animate().alpha(0f).setDuration(200).start();
        sortButton.animate().alpha(0f).setDuration(200).start();
    }

    /**
     * The buttons are clickable at once, while they are still fading in from alpha 0.
     */
    public void showBottomSheetViews() {
        filterButton.setClickable(true);
        sortButton.setClickable(true);
        setOverlayEnabled(true);
        filterButton.animate().alpha(1f).setDuration(200).start();
        sortButton.animate().alpha(1f).setDuration(200).start();

    }

    /**
     * Order matters: the bindings come first, then the view lookups that showHeaders, hideViews
     * and the sheet methods rely on, and only then the network request.
     */
    @Override
    public void onStart() {
        binding.setTitle(titleField);
        binding.setSubtitle(subtitleField);
        binding.setViewModel(this);
        headerView = binding.getRoot().findViewById(R.id.header);
        footerView = binding.getRoot().findViewById(R.id.footer);
        filterButton = binding.getRoot().findViewById(R.id.filterButton);
        sortButton = binding.shadow;
        fetchCurrentUser();
        registerPushToken();

    }

    /**
     * Each view moves down by its own height, and showHeaders moves them back to 0.
     */
    public void hideViews() {
        slideOutView(headerView);
        slideOutView(footerView);
    }

    @Override
    public void onStop() {

    }

    /**
     * Unlike collapseBottomSheet, this has no state check, so it always sets the state.
     */
    public void expandBottomSheet() {
        // 3 is the expanded state
        bottomSheet.setState(3);
    }

    public void setTitle(CharSequence title) {
        titleField.set(title);
    }

    /**
     * Every selection first hides the sheet and pops the back stack to the HomeFragment tag. The
     * method returns true for the five known ids and false for any other. navHome restores the
     * title to full scale and opens the basket; the other ids shrink the title to 0.75.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        collapseBottomSheet();
        switch (item.getItemId()) {
            case R.id.navHome:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                titleText.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
                Bundle bundle = new Bundle();
                // The bundle stays empty until an order summary has supplied a restaurant id.
                if (MVariableValidator.isValid(restaurantId)) {
                    bundle.putString(activity.getString(R.string.nav_argument_restaurant_id), restaurantId);
                }
                bodyTransaction.display(new RestaurantBasketFragment(), bundle);
                return true;

            case R.id.btn_bottom_home:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                titleText.animate().scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
                return true;

            case R.id.navFood:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                bodyTransaction.display(new RestaurantListFragment());
                titleText.animate().scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
                return true;

            case R.id.navOrders:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                // Guests get the OTP flow instead of their order list.
                if (SessionProvider.getInstance().isGuest()) {
                    bodyTransaction.display(new OtpContainerFragment(), true);
                } else {
                    bodyTransaction.display(new OrdersFragment(), true);
                }
                titleText.animate().scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
                return true;

            case R.id.navAccount:
                ((MainActivity) activity).popBackStackTo(HomeFragment.class.getSimpleName());
                bodyTransaction.display(new MoreFragment());
                titleText.animate().scaleX(0.75f).scaleY(0.75f).setDuration(250).start();
                return true;
            default:
                return false;
        }
    }

    /**
     * Passing a null listener removes click handling from both overlay views, so the shadow stops
     * collapsing the sheet.
     */
    private void setOverlayEnabled(boolean enabled) {
        View.OnClickListener listener = null;
        if (enabled) {
            listener = v -> collapseBottomSheet();
        }
        binding.divider.setOnClickListener(listener);
        binding.shadow.setOnClickListener(listener);
    }

    public void setTitleView(TextView tvTitle) {
        titleText = tvTitle;
    }

    public void setBottomSheet(MBottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    /**
     * Uses the height at call time, so a view that has not been laid out yet has height 0 and does
     * not move.
     */
    public void slideOutView(View view) {
        view.animate().translationY(view.getHeight()).start();
    }

    /**
     * This method showing the given fragment in default transaction (bottom sheet)
     *
     * @param fragment The target fragment
     * @param bundle   The argument bundle of fragment
     * @param display  The display type of fragment
     */

    public void displayFragment(MFragment fragment, Bundle bundle, int display) {
        // Shows the fragment in the bottom-sheet container.
        displayFragmentIn(fragment, bundle, display, bottomTransaction);
    }

    /**
     * This method showing the fragment in given transaction
     *
     * @param fragment    given fragment
     * @param bundle      the argument bundle of fragment
     * @param bottomSheet the display type
     * @param container   the transaction target container
     */

    public void displayFragmentIn(MFragment fragment, Bundle bundle, int bottomSheet, MFragmentTransactionImpl container) {
        // display type 8 hides the back button
        if (bottomSheet == 8) {
            showBackButton.set(false);
        } else {
            showBackButton.set(true);
        }
        // Recorded so the hidden-state callback can remove this fragment by class.
        lastFragmentClass = fragment.getClass();
        showBottomSheetViews();
        container.display(fragment, bundle, MFragmentTransaction.DisplayType.REPLACE, false);
        // The sheet expands 250 ms after the replace. The subtitle is set only if the fragment is
        // still added, because it may have been removed during the delay.
        Observable.timer(250, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> {
            expandBottomSheet();
            if (fragment.isAdded()) {
                subtitleField.set(fragment.getTitle());
            }
        });
    }

    /**
     * Writes the item count straight into titleText, bypassing titleField. For example, an order
     * with 3 items shows "3".
     */
    private void showOrderSummary(User.CurrentUserOrder currentUserOrder) {
        titleText.setText(String.valueOf(currentUserOrder.getOrderItemCount()));
        restaurantId = currentUserOrder.getRestaurantId();
    }

    public void setCloseSubject(Consumer<Boolean> closeSubject) {
        this.closeSubject = closeSubject;
    }

    /**
     * Takes effect at the next getLoadingState read.
     */
    public void setSessionEnabled(boolean sessionEnabled) {
        this.sessionEnabled = sessionEnabled;
    }
}
