/*
 * Backs a restaurant list screen: it reads a launch Bundle to choose how the first list is loaded
 * (by category, city, neighborhood, discount, sort, tag filter or a preset search), then fills one
 * RecyclerView with either the restaurant adapter or the search-history adapter. Main list
 * requests go through the shared requestRunner with this object as callback, so onPreRequest,
 * onSuccess, onFail and onError drive the loading, empty and error states. Text searches go
 * through SearchRequester, are debounced on a Handler, and are paged further through Paging events
 * received between onStart and onStop. Tag chips, filter and sort live in the LocationProvider and
 * FilteringProvider singletons, and wish flags follow the user's wish ids.
 */
package com.welsario.viewmodel.restaurant;

import com.welsario.BR;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.welsario.R;
import com.welsario.binding.RecyclerContentBinding;
import com.welsario.binding.RestaurantListBinding;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.Search;
import com.welsario.data.util.AdjustTracker;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.BranchTracker;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.response.UserWishesResponse;
import com.welsario.model.response.WishActionResponse;
import com.welsario.model.util.FilteringProvider;
import com.welsario.model.util.RegionHelper;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.Banner;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.Paging;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantData;
import com.welsario.api.ApiService;
import com.welsario.api.request.NeighborhoodRequester;
import com.welsario.api.request.RestaurantTagRequester;
import com.welsario.api.request.SearchRequester;
import com.welsario.api.request.WishRequester;
import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchHistoryRepository;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.restaurant.RestaurantFilteringFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantMapFragment;
import com.welsario.view.util.ButtonBar;
import com.welsario.view.util.LocationProvider;
import com.welsario.view.util.PlayServicesChecker;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.TripleStringHandler;
import com.welsario.view.util.TripleStringReceiver;
import com.welsario.view.util.buttonbar.ButtonConfig;
import com.welsario.viewmodel.adapter.RestaurantListAdapter;
import com.welsario.viewmodel.adapter.RestaurantTagAdapter;
import com.welsario.viewmodel.adapter.SearchAdapter;
import com.welsario.web.api.response.RestaurantListTagResponse;

import io.reactivex.functions.Consumer;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.viewmodel.MViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Serves as the screen's view model, the callback for its own list requests, and the handler and
 * receiver of wish toggles arriving as three strings (name, id, extra).
 */
public class RestaurantListViewModel extends MViewModel implements MViewModelLifecycleObserver, MRequestable<BaseResponse<SearchResponse>>, TripleStringHandler, TripleStringReceiver {

    /**
     * Created on the constructing thread and used only to delay and cancel the debounced search in
     * onSearchTextChanged.
     */
    private final Handler handler = new Handler();
    SearchRequester searchRequester;
    /**
     * refreshCallback and filterCallback are assigned in setupList; stateListener comes from
     * setStateListener. The observers and methods that call them catch the exception thrown while
     * one is still null and only print it.
     */
    private Consumer<Boolean> refreshCallback, filterCallback, stateListener;
    /**
     * Last non-empty restaurant result from a main list request; clearSearch restores the adapter
     * from it, and the map fragment receives it.
     */
    private List<Restaurant> restaurants = new ArrayList<>();
    private Activity activity;
    private MFragmentTransaction navigator;
    private RestaurantListTagResponse tagListResponse;
    private ObservableBoolean showRestaurants;
    private RestaurantListAdapter restaurantAdapter;
    private SearchAdapter searchAdapter;
    /**
     * The same list object is handed to the restaurant adapter, and loadBanners refills it in
     * place before notifying the adapter.
     */
    private List<Banner<BannerResponse.RestaurantsListData>> banners = new ArrayList<>();
    private RestaurantTagAdapter nearbyAdapter;
    private ObservableBoolean emptyState, loading;
    private ObservableBoolean searchVisible;
    private MutableLiveData<Boolean> loadingState;
    private MutableLiveData<Boolean> dataLoaded;
    private MutableLiveData<Boolean> regionReset;
    /**
     * Text seen by the previous afterTextChanged call; onSearchTextChanged compares against it to
     * spot single-character deletions and unchanged text.
     */
    private String lastQuery = "";
    private List<RestaurantData.TagsCount> tagsCounts = new ArrayList<>();
    /**
     * Cleared by onPreRequest and set again by the next onTagsLoaded call that finds it false.
     */
    private boolean canUpdate = true;
    private MapCenter mapCenter;
    private String cityId;
    /**
     * forceReload is true when the last filter change left tags selected; then an empty result is
     * shown as an empty state rather than an error. needsReload is set from outside and consumed
     * by refreshOnResume.
     */
    private boolean forceReload, needsReload;
    private WishRequester wishRepository;
    /**
     * Stays null until loadUserWishes succeeds or onResult creates it; updateWishFlags does
     * nothing while it is null.
     */
    private List<String> wishedIds = null;
    private MutableLiveData<BaseResponse<WishActionResponse>> wishEvent, unwishEvent;
    private MutableLiveData<SearchResponse> searchResult = new MutableLiveData<>();
    /**
     * Holds "", "restaurant", "food", "searchedRestaurant" or "empty"; onEvent acts only on "food"
     * and "searchedRestaurant".
     */
    private String searchMode = "";
    private int searchedRestaurantPage = 1, foodPage = 1;
    private ObservableBoolean hasHistory;
    private ObservableBoolean hasDefaultNeighborhood;
    private String filterValue;
    private boolean useCityId;
    private String initialQuery;
    /**
     * True when the Bundle carried a valid search text; while true, loadRestaurants sends nothing,
     * so the preset search is not replaced by the default list.
     */
    private boolean hasPendingSearch;
    private boolean useNeighborhood;
    private String neighborhoodId;
    private boolean showDiscountedOnly, sortApplied;
    private List<String> tagFilters;
    private boolean hasTagFilter;
    private boolean openFragmentOnLoad;
    private RestaurantListBinding binding;
    /**
     * The one debounced search that is waiting; a newer keystroke removes it from the handler
     * before scheduling another.
     */
    private Runnable pendingSearch;
    /**
     * Reused for every main list request, each time with this object as its callback.
     */
    private ApiRequest<BaseResponse<SearchResponse>> requestRunner;
    private final AppRepository cityProvider;
    private final NeighborhoodRepository neighborhoodProvider;

    /**
     * Builds the adapters, observable flags and listeners before reading the Bundle, so that
     * setupList, which starts the first request, finds everything in place. Only the first Bundle
     * key that matches in the else-if chain takes effect; OpenFragment is read in every case. For
     * example, a Bundle holding both CategoryId and SearchText only sets filterValue, and the
     * search text is ignored.
     */
    public RestaurantListViewModel(MFragment fragment, Bundle bundle,
                                   RestaurantListBinding binding,
                                   AppRepository cityProvider, NeighborhoodRepository neighborhoodProvider) {
        this.activity = fragment.getActivity();
        this.navigator = fragment;

        this.binding = binding;
        this.cityProvider = cityProvider;
        this.neighborhoodProvider = neighborhoodProvider;

        // Bound first so the layout's expressions can read the getters while the rest of the
        // fields are still being filled.
        binding.setViewModel(this);

        restaurantAdapter = new RestaurantListAdapter(activity, new ArrayList<>(), fragment, banners);

        searchAdapter = new SearchAdapter(activity, new ArrayList<>());

        searchRequester = new SearchRequester();

        nearbyAdapter = new RestaurantTagAdapter(activity, new ArrayList<>());
        showRestaurants = new ObservableBoolean(false);

        // Registers the tag observers now; they read filterCallback only when an event arrives, so
        // it being assigned later in setupList is enough.
        observeAdapters();

        requestRunner = new ApiRequest<>();

        emptyState = new ObservableBoolean(false);
        loading = new ObservableBoolean(false);
        searchVisible = new ObservableBoolean(false);
        loadingState = new MutableLiveData<>();
        dataLoaded = new MutableLiveData<>();
        regionReset = new MutableLiveData<>();
        wishRepository = new WishRequester();
        // Both LiveData objects belong to the WishRequester; observeWish and observeUnwish bind
        // them to the activity's lifecycle, so the activity must be an AppCompatActivity.
        unwishEvent = wishRepository.getWishActionResult();
        wishEvent = wishRepository.getWishUpdateResult();
        observeWish();
        observeUnwish();

        setupSearchListeners();

        hasHistory = new ObservableBoolean(false);
        hasDefaultNeighborhood = new ObservableBoolean(false);
        // FilteringProvider is a singleton, so the sort and the discount-only flag left by an
        // earlier screen are reset before this Bundle may set them again.
        FilteringProvider.getInstance().clearSort();
        FilteringProvider.getInstance().setDisplayDiscountedOnly(false);
        if (bundle != null) {
            if (bundle.containsKey(activity.getString(R.string.CategoryId))) {
                filterValue = bundle.getString(activity.getString(R.string.CategoryId));
            } else if (bundle.containsKey(activity.getString(R.string.UseCityId))) {
                useCityId = bundle.getBoolean(activity.getString(R.string.UseCityId));
                cityId = bundle.getString(activity.getString(R.string.CityId));
            } else if (bundle.containsKey(activity.getString(R.string.SearchText))) {
                if (MVariableValidator.isValid(bundle.getString(activity.getString(R.string.SearchText)))) {
                    initialQuery = bundle.getString(activity.getString(R.string.SearchText));
                    hasPendingSearch = true;
                }
            } else if (bundle.containsKey(activity.getString(R.string.UseNeighborhood))) {
                useNeighborhood = bundle.getBoolean(activity.getString(R.string.UseNeighborhood));
                neighborhoodId = bundle.getString(activity.getString(R.string.NeighborhoodId));
                cityId = bundle.getString(activity.getString(R.string.CityId));
            } else if (bundle.containsKey(activity.getString(R.string.DiscountedOnly))) {
                showDiscountedOnly = bundle.getBoolean(activity.getString(R.string.DiscountedOnly));
                SnackbarHelper.showMessage(activity, activity.getString(R.string.MsgRestaurantsWithDiscount));
                // The discount flag is stored in the shared provider rather than sent with the
                // request here; searchRestaurants, called from setupList for this case, runs the
                // sorted map search.
                FilteringProvider.getInstance().setDisplayDiscountedOnly(true);
            } else if (bundle.containsKey(activity.getString(R.string.SearchSortBy))) {
                String value = bundle.getString(activity.getString(R.string.SearchSortBy));
                if (MVariableValidator.isValid(value)) {
                    FilteringProvider.getInstance().clearSort();
                    // Clears again right before sorting so that only the sort value passed in is
                    // active.
                    FilteringProvider.getInstance().sort(activity, value, true);
                    sortApplied = true;
                }
            } else if (bundle.containsKey(activity.getString(R.string.FilterByTags))) {
                tagFilters = bundle.getStringArrayList(activity.getString(R.string.FilterByTags));
                if (MVariableValidator.isValid(tagFilters)) {
                    hasTagFilter = true;
                }
            }
            openFragmentOnLoad = bundle.getBoolean(activity.getString(R.string.OpenFragment));
        }
        // The default region is skipped only for an explicit city with a valid id, or in
        // neighborhood mode; every other case, including no Bundle, takes cityId and mapCenter
        // from the saved default so the first request has a region.
        if (!(useCityId && MVariableValidator.isValid(cityId))
                && !useNeighborhood) {
            loadDefaultRegion();
        }
        setupList();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventType(AnalyticsEvent.EventType.RESTAURANTS_LIST);
        AdjustTracker.trackEvent(event);
        new BranchTracker(fragment.getContext().getApplicationContext()).trackCustomEvent(fragment.getString(R.string.EvtRestaurantsList));
        // Runs after setupList, so the chip strip is attached to rootFrame once the list is
        // already set up.
        addNearbyView();
    }

    /**
     * With no search text, sends a sorted map search for the current city and map center, page 1,
     * with the user's location data; with text, runs a text search in "restaurant" mode from page
     * 1.
     */
    private void searchRestaurants() {
        if (!MVariableValidator.isValid(currentSearchText())) {
            requestRunner.setCallback(this);
            requestRunner.setObservable(ApiService.searchByMapWithSort(cityId, mapCenter, LocationProvider.getLocationData(), FilteringProvider.getInstance().getSortBy(activity), 1));
            requestRunner.executeInBackground();
        } else {
            searchMode = "restaurant";
            searchPage(currentSearchText(), 1);
        }
    }

    private void refreshSearch() {
        searchRestaurants();
    }

    /**
     * Returns null rather than the raw text when the input is not valid, so callers test the
     * result with isValid before using it.
     */
    private String currentSearchText() {
        return (MVariableValidator.isValid(String.valueOf(binding.searchInput.getText())) ? String.valueOf(binding.searchInput.getText()) : null);
    }

    /**
     * Tag list fetch runs once from setupList; its result is stored and handed to onTagsLoaded on
     * the callback.
     */
    private void loadTagList() {
        RestaurantTagRequester requester = new RestaurantTagRequester(activity);
        requester.fetchTags(result -> {
            tagListResponse = result.getResult();
            onTagsLoaded();
        });
    }

    // Skips one update while a search request is in flight, then re-arms.
    private void onTagsLoaded() {
        // After a main list request, onPreRequest has cleared canUpdate, so the onTagsLoaded call
        // from onSuccess only re-arms it, and tag counts are saved on the call after that.
        if (canUpdate) {
            LocationProvider.saveTagsResponse(tagsCounts, tagListResponse);
            dataLoaded.setValue(true);
            // A tag filter from the Bundle is applied only once: the flag is cleared first, the
            // tags are stored, and filterCallback(true) sets forceReload and runs
            // searchRestaurants.
            if (hasTagFilter) {
                hasTagFilter = false;
                LocationProvider.saveTagFilters(tagFilters);
                try {
                    filterCallback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            canUpdate = true;
        }
    }

    private void loadDefaultRegion() {
        RegionProvider regionProvider = RegionProvider.getInstance();
        // cityId is left as it was when no default city is saved.
        if (regionProvider.getDefaultCity() != null) {
            cityId = regionProvider.getDefaultCity().getId();
        }
        // Without a default neighborhood mapCenter becomes null, which makes the map search cover
        // the city; with one, the user's own point wins over the neighborhood's center.
        if (regionProvider.getDefaultNeighborhood() != null) {
            if (regionProvider.getUserPoint() != null) {
                mapCenter = regionProvider.getUserPoint();
            } else {
                mapCenter = new MapCenter(regionProvider.getDefaultNeighborhood().getMapCenterLatitude(), regionProvider.getDefaultNeighborhood().getMapCenterLongitude());
            }
        } else {
            mapCenter = null;
        }
    }

    private void addNearbyView() {
        // Passing false for attachToParent and then calling addView attaches the strip exactly
        // once; the layout params still come from rootFrame.
        RecyclerContentBinding recyclerContentBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item_filtering_chips_container, binding.rootFrame, false);
        recyclerContentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
        recyclerContentBinding.recyclerView.setAdapter(nearbyAdapter);
        showRestaurants.set(true);
        // The strip's loading flag is showRestaurants, which updateListState turns on or off
        // depending on search mode and forceReload.
        recyclerContentBinding.setLoading(showRestaurants);
        binding.rootFrame.addView(recyclerContentBinding.getRoot());
    }

    private void restoreSearchText() {
        // A synthetic ACTION_UP is sent first so the touch listener, seeing an empty input, shows
        // history and the button bar; setText then fires the text watcher, which schedules the
        // debounced search for the preset query.
        if (hasPendingSearch) {
            MotionEvent motionEvent = MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis() + 100, MotionEvent.ACTION_UP, 0, 0, 0);
            binding.searchInput.dispatchTouchEvent(motionEvent);
            binding.searchInput.setText(initialQuery);
            loadingState.setValue(false);
        }
    }

    private void observeAdapters() {
        if (restaurantAdapter.getTagLiveData() != null) {
            // Tags removed or changed in the list's chip adapter are saved, then filterCallback
            // receives whether any chips remain, which becomes forceReload before a new search.
            restaurantAdapter.getTagLiveData().observeForever(tags -> {
                if (tags == null) {
                    return;
                }
                LocationProvider.saveTags(tags);
                try {
                    filterCallback.accept(MVariableValidator.isValid(restaurantAdapter.getTagAdapter().getList()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Same flow for the horizontal strip's adapter, using the strip's own remaining list.
        nearbyAdapter.getRemovedTag().observeForever(tags -> {
            if (tags == null) {
                return;
            }
            LocationProvider.saveTags(tags);
            try {
                filterCallback.accept(MVariableValidator.isValid(nearbyAdapter.getList()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void updateListState() {
        // Outside search mode the restaurant adapter reloads its tags and hides banners when
        // forceReload is set. In search mode with forceReload, the strip is refilled from
        // LocationProvider and shown; without it, the strip is hidden.
        if (!searchVisible.get()) {
            restaurantAdapter.loadTags(forceReload);
            restaurantAdapter.setBannersVisible(!forceReload);
        } else {
            if (forceReload) {
                nearbyAdapter.getList().clear();
                nearbyAdapter.getList().addAll(LocationProvider.getTags());
                nearbyAdapter.notifyDataSetChanged();
                showRestaurants.set(true);
            } else {
                showRestaurants.set(false);
            }
        }
    }

    private void setupList() {
        // Wraps the restaurant adapter so only the first appearance of each row fades in, over 600
        // ms with a mild overshoot of 0.5.
        jp.wasabeef.recyclerview.adapters.AnimationAdapter alphaAdapter = new jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter(restaurantAdapter);
        alphaAdapter.setFirstOnly(true);
        alphaAdapter.setDuration(600);
        alphaAdapter.setInterpolator(new OvershootInterpolator(.5f));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(alphaAdapter);
        // Picking a history entry puts it into the input and moves the cursor to its end; the text
        // watcher then treats it like typed text.
        Consumer<String> queryListener = query -> {
            binding.searchInput.setText(query);
            binding.searchInput.setSelection(binding.searchInput.getText().length());
        };
        searchAdapter.setQueryListener(queryListener);
        // The Boolean passed to refreshCallback is ignored; filterCallback stores it in
        // forceReload before searching.
        refreshCallback = isAdded -> refreshSearch();
        filterCallback = isAdded -> {
            forceReload = isAdded;
            searchRestaurants();
        };
        // Discount-only and sorted launches both send the sorted map search; every other launch
        // takes the branch logic in loadRestaurants.
        if (showDiscountedOnly) {
            searchRestaurants();
        } else if (sortApplied) {
            refreshSearch();
        } else {
            loadRestaurants();
        }
        // dataLoaded is reported false until onTagsLoaded sets it true.
        dataLoaded.setValue(false);
        loadTagList();
    }

    private void openFragmentWithLocation() {
        // Opens the map only when Play services check passes, handing over the current restaurants
        // and wish ids wrapped with Parcels.
        if (PlayServicesChecker.checkPlayServices(activity)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(activity.getString(R.string.key_restaurants), Parcels.wrap(getRestaurants()));
            bundle.putParcelable(activity.getString(R.string.UserWishes), Parcels.wrap(wishedIds));
            navigator.display(new RestaurantMapFragment(), bundle);
        }
    }

    private void notifyStateChanged() {
        try {
            stateListener.accept(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * City id and name are added only when a default city exists; neighborhood id and name only
     * when the lookup by that city's id returns one.
     */
    private void sendListAnalytics() {
        AnalyticsParams.AnalyticsParamsBuilder builder = AnalyticsParams.builder();
        City city = cityProvider.getDefaultCity();

        Neighborhood neighborhood;
        if (city != null) {
            neighborhood = neighborhoodProvider.getNeighborhoodById(city.getId());
            builder.add(AnalyticsParams.ParamKey.RESTAURANT_LIST_CITY_ID, city.getId());
            builder.add(AnalyticsParams.ParamKey.RESTAURANT_LIST_CITY_NAME, city.getName());
        } else {
            neighborhood = null;
        }
        if (neighborhood != null) {
            builder.add(AnalyticsParams.ParamKey.RESTAURANT_LIST_NEIGHBOURHOOD_ID, neighborhood.getId());
            builder.add(AnalyticsParams.ParamKey.RESTAURANT_LIST_NEIGHBOURHOOD_NAME, neighborhood.getName());
        }
        AnalyticsTracker.getInstance().trackWithParams(com.welsario.data.util.analytics.AnalyticsEvent.RESTAURANT_LIST, builder.build());
    }

    private void setupSearchListeners() {
        // Only afterTextChanged does anything; the other two callbacks are required by TextWatcher
        // and left empty.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged(s);
            }
        });
        binding.searchInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The history, button bar and adapter swap are set up only when a tap lands on an
                // empty input.
                if (binding.searchInput.getText().length() <= 0) {
                    SearchHistoryRepository repository = new SearchHistoryRepository();
                    List<Search> searches = repository.getSearchHistory();
                    if (MVariableValidator.isValid(searches)) {
                        searchAdapter.getList().clear();
                        searchAdapter.getList().addAll(searches);
                        searchAdapter.notifyDataSetChanged();
                    }
                    ButtonBar buttonBar = new ButtonBar(activity);
                    // The first action hides the keyboard, clears the search when no text is
                    // entered, and opens the filter screen wired to refreshCallback and
                    // filterCallback; the second action only clears the search.
                    buttonBar.setButtons(new ButtonConfig(R.string.BtnFilter, R.string.BtnClear, view -> {
                        MViewHelper.hideSoftInput(view);
                        if (!(MVariableValidator.isValid(String.valueOf(binding.searchInput.getText())))) {
                            clearSearch();
                        }
                        RestaurantFilteringFragment fragment = new RestaurantFilteringFragment();
                        fragment.setFilterListener(refreshCallback);
                        fragment.setSectionListener(filterCallback);
                        ((MainActivity) activity).openFragment(fragment);
                    }, view -> {
                        clearSearch();
                    }));
                    binding.recyclerView.setAdapter(searchAdapter);
                    binding.titleText.setVisibility(View.GONE);
                    restaurantAdapter.setBannersVisible(false);
                }
            }
            v.performClick();
            // Returning false lets the EditText still handle the touch itself, so it keeps focus
            // and cursor behavior.
            return false;
        });
    }

    private void updateWishFlags() {
        // Flags change only when the list has rows and wish ids have loaded; an empty wish list
        // clears every flag.
        if (MVariableValidator.isValid(restaurantAdapter.getList())) {
            if (wishedIds != null) {
                if (MVariableValidator.isValid(wishedIds)) {
                    for (Restaurant restaurant : restaurantAdapter.getList()) {
                        // Each restaurant ends with its flag set exactly when its id is in
                        // wishedIds. With ids [a, b] and restaurant b, the first pass sets false,
                        // the second sets true and breaks.
                        for (String wishedId : wishedIds) {
                            if (restaurant.getId().equals(wishedId)) {
                                restaurant.setWish(true);
                                break;
                            } else {
                                restaurant.setWish(false);
                            }
                        }
                    }
                } else {
                    for (Restaurant restaurant : restaurantAdapter.getList()) {
                        restaurant.setWish(false);
                    }
                }
                restaurantAdapter.notifyDataSetChanged();
            }
        }
    }

    private void updateRegionStates() {
        // hasHistory reflects whether cached tags exist, and hasDefaultNeighborhood whether one is
        // saved; onLocationReset chooses its branch from these.
        hasHistory.set(MVariableValidator.isValid(LocationProvider.getTags()));
        hasDefaultNeighborhood.set(RegionProvider.getInstance().getDefaultNeighborhood() != null);
    }

    private void loadBanners() {
        // Uses its own local request runner so it does not replace the callback of the main
        // requestRunner field.
        ApiRequest<BaseResponse<BannerResponse>> requestRunner = new ApiRequest<>();
        requestRunner.setCallback(new MRequestable<BaseResponse<BannerResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<BannerResponse> response) {
                // Banners are replaced only when the response has a non-empty list; empty results,
                // errors and failures leave the previous banners.
                if (response.getResult() != null && MVariableValidator.isValid(response.getResult().getRestaurantsList())) {
                    banners.clear();
                    banners.addAll(response.getResult().getRestaurantsList());
                    restaurantAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(MFailureResponse<?> error) {

            }
        });
        requestRunner.setObservable(ApiService.getBanner("RestaurantsList"));
        requestRunner.executeInBackground();
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public Consumer<Boolean> getFilterCallback() {
        return filterCallback;
    }

    public int getFoodPage() {
        return foodPage;
    }

    public ObservableBoolean getHasHistory() {
        return hasHistory;
    }

    public ObservableBoolean getHasDefaultNeighborhood() {
        return hasDefaultNeighborhood;
    }

    public ObservableBoolean getSearchVisible() {
        return searchVisible;
    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }


    public List<Restaurant> getRestaurants() {
        return restaurants;
    }

    public int getSearchedRestaurantPage() {
        return searchedRestaurantPage;
    }

    public String getSearchMode() {
        return searchMode;
    }

    @Override
    public void onError(Throwable throwable) {
        setErrorState(throwable.getMessage());
    }

    /**
     * Paging events arrive on the main thread only between onStart and onStop. For "food" the next
     * page is the received page plus one; for "searchedRestaurant" the received page is used as
     * is, and searchPage increments searchedRestaurantPage after a non-empty result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Paging paging) {
        searchMode = paging.getSearchMode();
        if (searchMode.equals("food")) {
            foodPage = paging.getPage() + 1;
            searchPage(currentSearchText(), getFoodPage());
        } else if (searchMode.equals("searchedRestaurant")) {
            searchedRestaurantPage = paging.getPage();
            searchPage(currentSearchText(), getSearchedRestaurantPage());
        }
    }

    @Override
    public void onFail(MFailureResponse<?> error) {
        // When a filter change asked for a reload, the empty state is shown and the success state
        // set before the error message is reported.
        if (forceReload) {
            emptyState.set(true);
            setSuccessState();
        }
        // Assumes the failure's response object is a BaseResponse, since it is cast directly.
        setErrorState(((BaseResponse) error.getResponse()).getMessage());
    }

    @Override
    public void onPreRequest() {
        // Marks a request in flight, which makes the next onTagsLoaded call skip saving; any
        // previous empty state is hidden while loading.
        canUpdate = false;
        emptyState.set(false);
        setLoadingState();
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public MutableLiveData<SearchResponse> getSearchResult() {
        return searchResult;
    }

    public Consumer<Boolean> getRefreshCallback() {
        return refreshCallback;
    }

    public MutableLiveData<Boolean> getDataLoaded() {
        return dataLoaded;
    }

    public MutableLiveData<Boolean> getRegionReset() {
        return regionReset;
    }

    public List<String> getWishedIds() {
        return wishedIds;
    }

    /**
     * Removes the id from wishedIds when an unwish result arrives, then refreshes flags; it
     * expects wishedIds to have been created by loadUserWishes or onResult.
     */
    public void observeUnwish() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        unwishEvent.observe(appCompatActivity, (response) -> {
            if (response.getResult() != null) {
                String id = response.getResult().getId();
                wishedIds.remove(id);
                updateWishFlags();
            }
        });
    }

    public void observeWish() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        // Adds the id only if it is absent, so repeated wish results leave no duplicates and skip
        // the refresh.
        wishEvent.observe(appCompatActivity, (response) -> {
            if (response.getResult() != null) {
                String id = response.getResult().getId();
                if (!wishedIds.contains(id)) {
                    wishedIds.add(id);
                    updateWishFlags();
                }
            }
        });
    }

    /**
     * Wishes are reloaded and a preset search is restored on every resume. A requested reload runs
     * only once, because the flag is cleared first: the region is read again, the default list is
     * requested, then cached tags and sort are cleared.
     */
    public void refreshOnResume() {
        loadUserWishes();
        restoreSearchText();
        if (needsReload) {
            needsReload = false;
            loadDefaultRegion();
            loadRestaurants();
            LocationProvider.clearCache();
            FilteringProvider.getInstance().clearSort();
        }
    }

    public void onLocationReset() {
        // With tag history, tags and sort are cleared and filterCallback(false) reruns
        // searchRestaurants without forceReload. Otherwise, only when a default neighborhood is
        // saved and text is entered, the default is cleared, the region reread, regionReset
        // signaled, and the text search rerun from page 1.
        if (hasHistory.get()) {
            LocationProvider.clearCache();
            FilteringProvider.getInstance().clearSort();
            try {
                filterCallback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (hasDefaultNeighborhood.get() &&
                MVariableValidator.isValid(currentSearchText())) {
            new RegionHelper().clearDefaultNeighborhood();
            loadDefaultRegion();
            regionReset.setValue(true);
            searchMode = "restaurant";
            searchPage(currentSearchText(), 1);
        }
    }

    /**
     * Opens the cooperation page in an in-app web view fragment using a fixed URL.
     */
    public void openCooperationPage() {
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.WebViewUrl), "https://shop.example/staticapp/cooperation?inAppWebView=true");
        navigator.display(new WebViewFragment(), bundle);
    }

    public void loadRestaurants() {
        // Nothing is sent while a preset search is pending; clearSearch resets that flag before
        // calling this method.
        if (!hasPendingSearch) {
            sendListAnalytics();
            if (MVariableValidator.isValid(filterValue)) {
                requestRunner.setCallback(this);
                requestRunner.setObservable(ApiService.searchRestaurants(cityId, filterValue));
                requestRunner.executeInBackground();
            } else if (useNeighborhood && MVariableValidator.isValid(neighborhoodId)) {
                setLoadingState();
                NeighborhoodRequester requester = new NeighborhoodRequester();
                requester.fetchNeighborhood(neighborhoodId, neighborhood -> {
                    if (neighborhood != null) {
                        setSuccessState();
                        requestRunner.setCallback(this);
                        requestRunner.setObservable(ApiService.searchByMap(neighborhood.getCityId(), neighborhood.getMapCenter(), new HashMap<>(), 0));
                        requestRunner.executeInBackground();
                        SnackbarHelper.showMessageFor(activity, String.format(activity.getString(R.string.MsgNeighborhoodSelected), neighborhood.getCityName(), neighborhood.getName()), 5000);
                    } else {
                        setErrorState(activity.getString(R.string.ErrSomeErrorHasOccurred));
                    }
                });
            } else {
                // For an explicit city the map center is dropped so the whole city is searched;
                // banners load only in this branch.
                if (useCityId) {
                    mapCenter = null;
                }
                requestRunner.setCallback(this);
                requestRunner.setObservable(ApiService.searchByMap(cityId, mapCenter, new HashMap<>(), 0));
                requestRunner.executeInBackground();
                loadBanners();
            }
            // Set right after the request is dispatched, whichever branch ran.
            loadingState.setValue(true);
        }
    }

    @Override
    public void onSuccess(BaseResponse<SearchResponse> response) {
        updateRegionStates();
        SearchResponse result = response.getResult();
        // A result is applied only when it holds at least one restaurant. An empty result after a
        // filter change shows the empty state; any other empty result shows the response's message
        // as an error.
        if (result.getRestaurantData() != null && result.getRestaurantData().getRestaurants().size() > 0) {
            if (restaurantAdapter != null) {
                restaurants.clear();
                restaurants.addAll(result.getRestaurantData().getRestaurants());
                refreshRestaurantList(restaurants);
                tagsCounts.clear();
                tagsCounts.addAll(result.getRestaurantData().getTagsCount());
                onTagsLoaded();
                updateListState();
                if (openFragmentOnLoad) {
                    openFragmentWithLocation();
                }
                setSuccessState();
            }
        } else if (forceReload) {
            emptyState.set(true);
            setSuccessState();
        } else {
            setErrorState(response.getMessage());
        }
    }

    /**
     * Copies the given restaurants into the adapter's list, so later changes to restaurants do not
     * alter the rows until this runs again; wish flags are reapplied after the refresh.
     */
    private void refreshRestaurantList(List<Restaurant> restaurants) {
        restaurantAdapter.getList().clear();
        restaurantAdapter.getList().addAll(restaurants);
        restaurantAdapter.notifyDataSetChanged();
        updateWishFlags();
    }

    /**
     * Returns from search mode to the last main list and shows banners again. hasPendingSearch
     * must be cleared before loadRestaurants, which otherwise would send nothing.
     */
    public void clearSearch() {
        searchVisible.set(false);
        searchVisible.notifyPropertyChanged(BR._all);
        binding.searchInput.setText("");
        MViewHelper.hideSoftInput(binding.getRoot());
        binding.recyclerView.setAdapter(restaurantAdapter);
        refreshRestaurantList(restaurants);
        binding.titleText.setVisibility(View.GONE);
        emptyState.set(false);
        notifyStateChanged();
        restaurantAdapter.setBannersVisible(true);
        hasPendingSearch = false;
        loadRestaurants();
    }

    public void onSearchFocusChanged(boolean hasFocus) {
        // Non-empty text is saved to search history when the input loses focus.
        if (!hasFocus && MVariableValidator.isValid(binding.searchInput.getText())) {
            SearchHistoryRepository repository = new SearchHistoryRepository();
            repository.saveSearch(new Search(String.valueOf(binding.searchInput.getText())));
        }
    }

    public void loadUserWishes() {
        ApiRequest<BaseResponse<UserWishesResponse>> requestRunner = new ApiRequest<>();
        requestRunner.setCallback(new MRequestable<BaseResponse<UserWishesResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<UserWishesResponse> response) {
                // A new list replaces wishedIds only on success, so a failed request keeps the
                // previous ids, or null if none loaded yet.
                wishedIds = new ArrayList<>();
                wishedIds.clear();
                wishedIds.addAll(response.getResult().getRestaurantIds());
                updateWishFlags();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(MFailureResponse<?> error) {

            }
        });
        requestRunner.setObservable(ApiService.getUserWishes(null));
        requestRunner.executeInBackground();
    }

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    /**
     * Adds the restaurant to the wish list with the extra value; the result reaches observeWish
     * through WishRequester's LiveData.
     */
    public void setWishWithExtra(String wishName, String id, String extra) {
        wishRepository.addToWishlist(wishName, id, extra);
    }

    // Debounces search input; deleting a character from a short query is ignored.
    private void onSearchTextChanged(Editable s) {
        // Any search still waiting is canceled first, so only the last change within 500 ms
        // triggers a request.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
        // Examples: after "pizz", "piz" (length 3) passes and schedules a search. After "ab",
        // "abc" passes and schedules one. After "a", "ab" passes but is too short, so history is
        // shown. After "pi", "p" fails every test and nothing changes.
        if (s.length() > 2 || s.length() <= 0 || s.length() != lastQuery.length() - 1 || !(lastQuery.contains(s.toString()))) {
            if (MVariableValidator.isValid(s.toString()) && s.length() > 2) {
                // Text equal to lastQuery sends nothing, so the same query twice in a row is not
                // searched again.
                if (!(s.toString().equals(lastQuery))) {
                    String query = s.toString();
                    // Pages and mode are reset when the delayed search runs, so a new query always
                    // starts at page 1 in the default mode.
                    pendingSearch = () -> {
                        searchedRestaurantPage = 1;
                        foodPage = 1;
                        searchMode = "";
                        searchPage(query, getSearchedRestaurantPage());
                    };
                    handler.postDelayed(pendingSearch, 500);
                }
            } else {
                binding.recyclerView.setAdapter(searchAdapter);
                binding.titleText.setVisibility(View.GONE);
                emptyState.set(false);
            }
        }
        lastQuery = s.toString();
    }

    private void searchPage(String query, int page) {
        // Only the first page shows the progress bar and loading flag; later pages load without
        // them. The back icon is hidden during every request.
        if (page == 1) {
            binding.progressBar.setVisibility(View.VISIBLE);
            loading.set(true);
        }
        binding.backIcon.setVisibility(View.GONE);
        searchRequester.search(query, cityId, mapCenter, response -> {
            updateRegionStates();
            // Runs before searchVisible is changed, so it applies the mode of the previous result;
            // it runs again after searchVisible is set for a non-empty result.
            updateListState();
            if (response != null) {
                // The empty branch applies only when both the restaurant and food results are
                // empty; it shows a title with a count of 0 and posts null as the search result.
                if (!MVariableValidator.isValid(response.getRestaurantData().getRestaurants()) && !MVariableValidator.isValid(response.getFoodData().getRestaurants())) {
                    refreshRestaurantList(response.getRestaurantData().getRestaurants());
                    binding.titleText.setText(String.format(activity.getString(R.string.TitleSearchResult), query, 0));
                    emptyState.set(true);
                    searchMode = "empty";
                    searchResult.postValue(null);
                } else {
                    searchVisible.set(true);
                    updateListState();
                    searchVisible.notifyPropertyChanged(1);
                    refreshRestaurantList(response.getRestaurantData().getRestaurants());
                    searchResult.postValue(response);
                    // Only "searchedRestaurant" mode advances its page here; food pages are
                    // computed in onEvent.
                    if (searchMode.equals("searchedRestaurant")) {
                        searchedRestaurantPage++;
                    }
                    emptyState.set(false);
                }
            }
            binding.progressBar.setVisibility(View.GONE);
            loading.set(false);
            binding.backIcon.setVisibility(View.VISIBLE);
            // Search analytics are sent once per query, on the first page only.
            if (page == 1) {
                AnalyticsParams.AnalyticsParamsBuilder builder = AnalyticsParams.builder();
                builder.add(AnalyticsParams.ParamKey.SEARCH_RESULT_SEARCH_TERM, query);
                builder.add(AnalyticsParams.ParamKey.SEARCH_RESULT_SCREEN_NAME, "restaurant-list");
                AnalyticsTracker.getInstance().trackWithParams(com.welsario.data.util.analytics.AnalyticsEvent.SEARCH_RESULT, builder.build());
            }
        }, page);
    }

    public void setStateListener(Consumer<Boolean> stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Calls removeWish on the WishRequester, despite its name; the result reaches observeUnwish.
     */
    public void setWish(String wishName, String id) {
        wishRepository.removeWish(wishName, id);
    }

    @Override
    public void onResult(String wishName, String id, String extra) {
        boolean notWished = true;
        if (wishedIds == null) {
            wishedIds = new ArrayList<>();
        }
        for (String wishedId : wishedIds) {
            if (wishedId.equals(id)) {
                notWished = false;
                setWish(wishName, id);
                break;
            }
        }
        if (notWished) {
            setWishWithExtra(wishName, id, extra);
        }
    }
}
