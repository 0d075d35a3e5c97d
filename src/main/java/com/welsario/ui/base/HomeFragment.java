/*
 * Runs the home screen: a search box whose text goes to HomeViewModel for autocomplete, a
 * suggestion RecyclerView built in code over the root layout, a banner, a current-order card, and
 * prompts about location permission and location settings. subscribeViewModel connects the view
 * model's LiveData to these widgets and opens the location picker, restaurant list, order detail
 * and review screens through MainActivity. Showing suggestions moves the search container up and
 * hiding moves it back, and isSearchBarRaised keeps either move from repeating. Suggestions can
 * appear only after the delayed showSuggestionList call, because suggestionList stays null until
 * then.
 */
package com.welsario.ui.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.welsario.binding.HomeBaseBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.EventTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.model.order.ReviewFragment;
import com.welsario.model.order.OrderDetailFragment;
import com.welsario.view.location.neighborhood.LocationPickerFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.util.AnimationUtil;
import com.welsario.view.util.CustomTypefaceSpan;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.KeyboardVisibilityDetector;
import com.welsario.view.util.PriceFormatter;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.viewmodel.HomeViewModel;
import com.welsario.viewmodel.adapter.SearchSuggestionAdapter;

import org.parceler.Parcels;

import ir.ma7.peach2.R;
import ir.ma7.peach2.content.MPermissionHelper;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Declares HomeViewModel as this screen's view model. The instance comes from the factory returned
 * by getViewmodelFactory and is handed over in subscribeViewModel.
 */
@DeclareViewModel(HomeViewModel.class)
public class HomeFragment extends BaseFragment<HomeBaseBinding> {

    /* Static fields
     ******************************************************************************************/

    private static final int SEARCH_BAR_MOVING_DURATION = 500;

    /* Private fields
     ******************************************************************************************/

    private HomeViewModel viewModel;

    /**
     * Passed to ReviewFragment in openReview. When a rating is emitted, it collapses the order
     * card, logs a click event tagged with the current order id, and then clears the order.
     */
    @SuppressWarnings("ConstantConditions")
    private Observer<Integer> reviewObserver = integer -> {
        hideCurrentOrder();
        Context context = HomeFragment.this.getContext();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setName("ثبت نظر-جزئیات سفارش");
        event.setOrderId(viewModel.getCurrentOrder().getOrderId());
        EventTracker.trackClick(context, event);
        // Must come last, because the event above still reads getCurrentOrder() before the order
        // is cleared.
        viewModel.clearOrder();
    };

    /*assure the view is not jumping between raised and lowered states*/
    private boolean isSearchBarRaised;

    /* Protected & Public fields
     ******************************************************************************************/

    RecyclerView suggestionList;
    /**
     * Keeps restaurants in getList() and foods in getFoods(). Both are filled from search results
     * and emptied when the query stops being valid.
     */
    SearchSuggestionAdapter searchAdapter;

    /* LifeCycle
     ******************************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public ViewModelProvider.Factory getViewmodelFactory() {
        // The factory ignores modelClass and always builds a HomeViewModel from the activity's
        // Application. The unchecked cast therefore holds only when HomeViewModel is the class
        // requested.
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new HomeViewModel(getActivity().getApplication());
            }
        };
    }

    /* Publics
     ******************************************************************************************/

    @Override
    public void initializeView(HomeBaseBinding viewBinding) {
        // The text watcher and keyboard listener both read getViewBinding(), so they are attached
        // here once the binding exists. The location permission check also starts as soon as the
        // view is set up.
        addSearchTextWatcher();
        observeKeyboardVisibility();
        viewBinding.setFragment(this);
        MPermissionHelper.checkAccessFineLocationPermission(this);
    }

    /**
     * Reloads the default city and neighborhood without reporting them. The location picker's city
     * and neighborhood listeners call it after a choice is made.
     */
    private void refreshLocationFilter() {
        refreshLocation(false);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // Starts with two empty lists. The text watcher and the search observer later clear and
        // refill these same lists in place.
        searchAdapter = new SearchSuggestionAdapter(this, new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public void setup() {
        super.setup();
        // Passing true reports the loaded city and neighborhood as screen-navigation parameters.
        // viewModel stays null until subscribeViewModel assigns it, hence the check before
        // loadOrder.
        refreshLocation(true);
        if (viewModel != null) {
            viewModel.loadOrder();
        }
    }

    @Override
    public int getPosition() {
        return R.string.screen_home;
    }

    @Override
    public int getTabIndex() {
        return R.id.btn_bottom_home;
    }

    /**
     * Builds "<title> <formatted restaurant text>" and sets bold typeface and 0.8 size on one
     * range. That range starts after the title and its space and runs for the restaurant name's
     * length. Example: a 10-character title and a 6-character name give span 11 to 17, which
     * covers the name only when the format string puts the name first.
     */
    public SpannableString getCurrentOrderTitle() {
        SpannableString spannableString = new SpannableString(getString(R.string.current_order_title) + " " + String.format(getString(R.string.current_order_restaurant), viewModel.getCurrentOrder().getRestaurant().getName()));

        spannableString.setSpan(new CustomTypefaceSpan(getContext(), MTypeface.getInstance().getTypeFace(getContext(), getContext().getString(R.string.bold_font))),
                getString(R.string.current_order_title).length() + 1,
                getString(R.string.current_order_title).length() + 1 + viewModel.getCurrentOrder().getRestaurant().getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new RelativeSizeSpan(0.8f),
                getString(R.string.current_order_title).length() + 1, getString(R.string.current_order_title).length() + 1 + viewModel.getCurrentOrder().getRestaurant().getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void hideCurrentOrder() {

        // Collapses the card over 300 ms, starting from its current height. The card is set GONE
        // only in onAnimationEnd.
        Animation animation = AnimationUtil.collapse(300, getViewBinding().currentOrderBar.orderCard.getHeight());

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getViewBinding().currentOrderBar.orderCard.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        getViewBinding().currentOrderBar.orderCard.startAnimation(animation);
    }

    @SuppressWarnings("ConstantConditions")
    public void openOrderDetail() {
        // Without an order-detail source in the view model, nothing opens.
        if (viewModel.getOrderDetail() == null)
            return;

        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle bundle = new Bundle();
        // The detail screen gets the order's hash id in the bundle and the whole current order
        // object through setOrderDetail.
        bundle.putString(getString(R.string.extra_hash_id), viewModel.getCurrentOrder().getHashId());

        fragment.setOrderDetail(viewModel.getCurrentOrder());

        ((MainActivity) getActivity()).openFragment(fragment, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Location updates stop each time the screen pauses, and the search input loses focus so
        // the suggestion state is not left active.
        if (getViewModel() != null) {
            ((HomeViewModel) getViewModel()).stopLocationUpdates();
        }
        if (getViewBinding() != null) {
            getViewBinding().searchInput.clearFocus();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the suggestion list 100 ms later, so suggestionAnchor's screen position and width
        // are read after layout rather than during view creation.
        super.onViewCreated(view, savedInstanceState);

        //noinspection ConstantConditions
        new Handler().postDelayed(() -> showSuggestionList(), 100);
    }

    /**
     * Sends the current order's food items (wrapped with Parceler), hash id and delivery-by value
     * to ReviewFragment. It also registers reviewObserver, so a submitted rating collapses the
     * card and clears the order.
     */
    public void openReview() {

        if (viewModel.getOrderDetail() == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(getContext().getString(R.string.extra_food_items), Parcels.wrap(viewModel.getCurrentOrder().getFoodItemList()));
        bundle.putString(getString(R.string.extra_hash_id), viewModel.getCurrentOrder().getHashId());
        bundle.putInt(getString(R.string.extra_delivery_by), viewModel.getCurrentOrder().getRestaurant().getDeliveryBy());

        ReviewFragment fragment = new ReviewFragment();
        fragment.observeOverallRating(reviewObserver);
        ((MainActivity) getActivity()).openFragment(fragment, bundle);

    }

    @SuppressWarnings("unchecked")
    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        // Stores and binds the view model, then registers every observer with this fragment as
        // lifecycle owner. The banner load starts after its observer exists, and retryLocation
        // runs last.
        this.viewModel = (HomeViewModel) viewModel;
        getViewBinding().setViewModel(this.viewModel);
        getViewBinding().setIsTransparentLoading(this.viewModel.getIsTransparentLoading());
        observeSearchResults();
        observeLocationPermission();
        observeLocationSettingsPrompt();
        observeBindingState();
        observeOrderDetail();
        this.viewModel.loadBanner();
        // A true progressVisible value hides the keyboard and opens LocationPickerFragment in mode
        // 2. Picking a city or a neighborhood then reloads the defaults through
        // refreshLocationFilter.
        this.viewModel.getProgressVisible().observe(this, b -> {
            if (b) {
                MViewHelper.hideSoftInput(getViewBinding().getRoot());
                Bundle bundle = new Bundle();
                bundle.putInt(getString(R.string.extra_location_picker_mode), 2);
                LocationPickerFragment fragment = new LocationPickerFragment();
                fragment.setCityListener(city -> refreshLocationFilter());
                fragment.setNeighborhoodListener(neighborhood -> refreshLocationFilter());
                ((MainActivity) requireActivity()).openFragment(fragment, bundle);
            }
        });
        // Same flow as the progress observer, but errorVisible opens the picker in mode 1.
        this.viewModel.getErrorVisible().observe(this, b -> {
            if (b) {
                MViewHelper.hideSoftInput(getViewBinding().getRoot());
                Bundle bundle = new Bundle();
                bundle.putInt(getString(R.string.extra_location_picker_mode), 1);
                LocationPickerFragment fragment = new LocationPickerFragment();
                fragment.setCityListener(city -> refreshLocationFilter());
                fragment.setNeighborhoodListener(neighborhood -> refreshLocationFilter());
                ((MainActivity) requireActivity()).openFragment(fragment, bundle);
            }
        });
        // Every mapCenter emission opens RestaurantListFragment. The emitted value itself goes
        // into no bundle.
        this.viewModel.getMapCenter().observe(this, mapCenter -> {
            RestaurantListFragment fragment = new RestaurantListFragment();
            Bundle bundle = new Bundle();
            // The search text is forwarded under the SearchText key only when MVariableValidator
            // accepts the input's current text.
            if (MVariableValidator.isValid(getViewBinding().searchInput.getText())) {
                bundle.putString(getContext().getString(R.string.SearchText), String.valueOf(getViewBinding().searchInput.getText()));
            }
            display(fragment, bundle);

        });
        // Missing arguments, or a false retry flag, skip retryLocation.
        if (getArguments() != null && getArguments().getBoolean(getString(R.string.extra_retry_location))) {
            this.viewModel.retryLocation();
        }
    }

    /* Private methods
     ******************************************************************************************/

    private void addSearchTextWatcher() {
        getViewBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query that MVariableValidator accepts goes to searchAutoComplete, and its
                // results return through observeSearchResults. Otherwise the suggestions hide and
                // both adapter lists empty; for example, deleting the last character clears them.
                if (getViewModel() != null) {
                    String query = String.valueOf(s);
                    if (MVariableValidator.isValid(query)) {
                        ((HomeViewModel) getViewModel()).searchAutoComplete(query);
                    } else {
                        setSuggestionsVisible(false);
                        searchAdapter.getList().clear();
                        searchAdapter.getFoods().clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    private void setSuggestionsVisible(boolean visible) {


        // Returns while showSuggestionList has not yet created the list, so early calls from the
        // watcher or the keyboard listener do nothing.
        if (suggestionList == null)
            return;
        suggestionList.setClickable(visible);

        if (visible) {
            // Height is recomputed on each show from the anchor's current screen position.
            updateSuggestionListHeight();
            suggestionList.setVisibility(View.VISIBLE);
            animateSearchBar(true);
        } else {
            suggestionList.setVisibility(View.GONE);
            animateSearchBar(false);
        }
    }

    private void animateSearchBar(boolean makeBarRaised) {
        // Each direction animates only on a change of state, so repeated show or hide calls do not
        // restart the move. The bar goes to computeSearchBarOffset when raised and back to 0 when
        // lowered, over 500 ms.
        if (makeBarRaised && !isSearchBarRaised) {
            getViewBinding().searchContainer.animate().translationY(computeSearchBarOffset()).setDuration(SEARCH_BAR_MOVING_DURATION);
            isSearchBarRaised = true;
        } else if (!makeBarRaised && isSearchBarRaised){
            getViewBinding().searchContainer.animate().translationY(0).setDuration(SEARCH_BAR_MOVING_DURATION);
            isSearchBarRaised = false;
        }
    }

    private int computeSearchBarOffset() {
        int[] searchBarLocation = new int[2];
        getViewBinding().searchHeader.getLocationOnScreen(searchBarLocation);
        // Gives a negative offset equal to the header's screen y minus twice getStatusBarHeight.
        // Example: header at y 600 with a value of 60 gives -(600 - 120) = -480.
        return -(searchBarLocation[1] - 2 * (PriceFormatter.getStatusBarHeight(getActivity())));
    }

    private void updateSuggestionListHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) suggestionList.getLayoutParams();
        layoutParams.height = computeListHeight();
        suggestionList.setLayoutParams(layoutParams);
    }

    private int computeListHeight() {
        int activityHeight = PriceFormatter.getScreenHeight(getActivity());
        int[] location = new int[2];
        getViewBinding().suggestionAnchor.getLocationOnScreen(location);
        // Returns screen height minus the anchor's screen y, the status-bar value and 10 dp.
        // Example: 1920 - 400 - 60 - 30 (10 dp at 3x) = 1430.
        return activityHeight - location[1] - PriceFormatter.getStatusBarHeight(getActivity()) - PriceFormatter.dpToPx(getContext(), 10f);
    }

    private void refreshLocation(boolean shouldSaveLocation) {
        // Both defaults are loaded on every call. They are reported only when shouldSaveLocation
        // is true.
        City city = ((HomeViewModel) getViewModel()).loadDefaultCity();
        Neighborhood neighborhood = ((HomeViewModel) getViewModel()).loadDefaultNeighborhood();
        if (shouldSaveLocation) {
            saveLocationFilter(city, neighborhood);
        }
    }

    private void saveLocationFilter(City city, Neighborhood n) {
        // Adds id and name keys for whichever of city and neighborhood is non-null. If both are
        // null the map stays empty and sendScreenNavigation is not called.
        HashMap<String, Object> filters = new HashMap<>();
        if (city != null) {
            filters.put(getString(R.string.param_city_id), city.getId());
            filters.put(getString(R.string.param_city_name), city.getName());
        }
        if (n != null) {
            filters.put(getString(R.string.param_neighborhood_id), n.getId());
            filters.put(getString(R.string.param_neighborhood_name), n.getName());
        }
        if (filters.size() > 0) {
            sendScreenNavigation(filters);
        }
    }

    private void showSuggestionList() {

        // Returns if the fragment has no context by the time the delayed post runs.
        if (getContext() == null || getContext().getResources() == null) {
            return;
        }

        int[] location = new int[2];
        getViewBinding().suggestionAnchor.getLocationOnScreen(location);
        int listWidth = getViewBinding().suggestionAnchor.getWidth();
        // The list is created here, sized to the anchor's width and added to rootLayout, so the
        // suggestionList field is set only after this point.
        suggestionList = new RecyclerView(getContext());
        suggestionList.setVerticalScrollBarEnabled(true);
        // Starts hidden. This call also lowers the search bar if it was raised.
        setSuggestionsVisible(false);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        suggestionList.setLayoutManager(layoutManager);
        suggestionList.setAdapter(searchAdapter);

        int statusBarHeight = PriceFormatter.getStatusBarHeight(getActivity());
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(listWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // topMargin is the anchor's screen y plus the status-bar value, and leftMargin is the
        // anchor's screen x.
        layoutParams.topMargin = location[1] + statusBarHeight;
        layoutParams.leftMargin = location[0];

        suggestionList.setLayoutParams(layoutParams);
        getViewBinding().rootLayout.addView(suggestionList);
    }

    /* Observers
     ******************************************************************************************/

    private void observeLocationPermission() {
        viewModel.getPermissionDenied().observe(HomeFragment.this,
                pd -> {
                    // Null and false values are ignored. On denial a snackbar appears and the
                    // fine-location permission is requested again.
                    if (pd != null && pd) {
                        SnackbarHelper.showMessage(getActivity(), getString(R.string.location_permission_denied));
                        MPermissionHelper.checkAccessFineLocationPermission(HomeFragment.this);
                    }
                });
    }

    private void observeLocationSettingsPrompt() {
        viewModel.getGpsDisabled().observe(this, d -> {
            // A true value builds a dialog whose positive button opens the system location-source
            // settings. Both buttons dismiss the dialog.
            if (d != null && d) {
                DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(getContext());
                builder.setMessage(getString(R.string.location_settings_message));
                builder.setPositiveButton(getString(R.string.location_settings_open),
                        (DialogInterface dialog, int which) -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        });
                builder.setNegativeButton(getString(R.string.location_settings_cancel),
                        (DialogInterface dialog, int which) -> {
                            dialog.dismiss();
                        });
                builder.setTitle(getString(R.string.location_settings_title));
                builder.create().show();
            }
        });
    }

    private void observeSearchResults() {
        ((HomeViewModel) getViewModel()).getSearchResults().observe(this, response -> {

            // Both lists are cleared first, so a response with no restaurants and no foods leaves
            // the adapter empty. Suggestions show only if at least one list received data.
            boolean hasResult = false;
            searchAdapter.getList().clear();
            searchAdapter.getFoods().clear();

            if (response.getRestaurants() != null
                    && MVariableValidator.isValid(response.getRestaurants().getData())) {
                searchAdapter.getList().clear();
                searchAdapter.getList().addAll(response.getRestaurants().getData());
                hasResult = true;
            }
            if (response.getFoods() != null
                    && MVariableValidator.isValid(response.getFoods().getData())) {
                searchAdapter.getFoods().clear();
                searchAdapter.getFoods().addAll(response.getFoods().getData());
                hasResult = true;
            }

            searchAdapter.notifyDataSetChanged();
            setSuggestionsVisible(hasResult);

        });
    }

    private void observeOrderDetail() {
        viewModel.getOrderDetail().observe(this, detail -> {
            // The card follows getCurrentOrder(), not the emitted detail: a null order hides the
            // card, and otherwise the order is bound and the card shown.
            if (viewModel.getCurrentOrder() == null) {
                getViewBinding().currentOrderBar.orderCard.setVisibility(View.GONE);
            } else {
                getViewBinding().setOrderDetail(viewModel.getCurrentOrder());
                getViewBinding().currentOrderBar.orderCard.setVisibility(View.VISIBLE);
            }
        });
    }

    private void observeBindingState() {
        // Each banner image value is passed straight into the binding.
        viewModel.getBannerImage().observe(this, e -> getViewBinding().setBannerImage(e));
    }

    private void observeKeyboardVisibility() {
        //noinspection ConstantConditions
        KeyboardVisibilityDetector.attach(getActivity(), isOpen -> {
            // Closing the keyboard always hides suggestions. Opening it shows them only when the
            // input has valid text, at least one adapter list has items, and the input has focus.
            if (!isOpen) {
                setSuggestionsVisible(false);
            } else if (MVariableValidator.isValid(getViewBinding().searchInput.getText()) && (MVariableValidator.isValid(searchAdapter.getList()) || MVariableValidator.isValid(searchAdapter.getFoods()))) {
                if (getViewBinding().searchInput.hasFocus())
                    setSuggestionsVisible(true);
            }
        });
    }
}
