/*
 * Backs a home screen whose state is held in LiveData and one ObservableBoolean that views
 * observe: city and neighborhood names, banner image, order detail, search results, map center and
 * error and permission flags. onStart fills the names from RegionProvider defaults, and onStop
 * unregisters location updates. The location path goes requestLocation, then the first network
 * fix, then searchNeighborhoodAt and saveDefaultNeighborhood, which arms a one-shot observer on
 * neighborhoods. A cached or freshly fetched neighborhood list is then published, and that
 * observer persists the new default neighborhood and city and refreshes the names. The loading
 * flag is shared across the location and network steps and cleared on every path where they end.
 */
package com.welsario.viewmodel;

import android.app.Application;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.welsario.R;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.QueryAutoCompleteResponse;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.Background;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.SearchInfo;
import com.welsario.model.view.UserOrderDetail;
import com.welsario.api.ApiService;
import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;
import com.welsario.view.util.ResultCallback;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.ma7.peach2.content.MPermissionHelper;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver {

    private MutableLiveData<String> cityName;

    private MutableLiveData<String> neighborhoodName;

    private MutableLiveData<String> bannerImage;

    private MutableLiveData<Boolean> progressVisible;

    private MutableLiveData<Boolean> errorVisible;

    @Inject
    AppRepository homeRepository;

    /**
     * Cleared to null by clearMapCenter, including after a new default neighborhood is saved.
     */
    private MutableLiveData<MapCenter> mapCenter;

    private MutableLiveData<QueryAutoCompleteResponse> searchResults;

    /**
     * Written only through setValue here; saveDefaultNeighborhood's observer reacts to each list
     * posted to it.
     */
    private MediatorLiveData<List<Neighborhood>> neighborhoods;

    private MutableLiveData<Boolean> gpsDisabled;

    /**
     * Shared busy flag: set while waiting for a fix or a server reply, reset on each success,
     * error, failure or provider-disabled path.
     */
    private ObservableBoolean loading;

    /**
     * Kept with the listener so stopLocationUpdates can unregister it from onStop, a new request
     * or the listener itself.
     */
    private LocationManager locationManager;

    private LocationListener locationListener;

    @Inject
    SearchInfoRepository locationRepository;

    @Inject
    NeighborhoodRepository neighborhoodRepository;

    private MutableLiveData<UserOrderDetail> orderDetail;

    private MutableLiveData<Boolean> permissionDenied;

    /**
     * Always the last value posted to orderDetail, so getCurrentOrder matches what observers saw.
     */
    private UserOrderDetail currentOrder;

    /**
     * The pending observer from saveDefaultNeighborhood; null once it has run, so a new call has
     * nothing to remove.
     */
    private Observer<List<Neighborhood>> defaultNeighborhoodObserver;

    public HomeViewModel(Application application) {
        super(application);
        // Injection runs first, so the @Inject repositories are set before any other method can
        // use them.
        ComponentHolder.getInstance().getComponent().inject(this);
        // Each LiveData starts with no value, so observers get nothing until the matching method
        // first sets it; loading starts false.
        cityName = new MutableLiveData<>();
        neighborhoodName = new MutableLiveData<>();
        bannerImage = new MutableLiveData<>();
        progressVisible = new MutableLiveData<>();
        errorVisible = new MutableLiveData<>();
        permissionDenied = new MutableLiveData<>();
        mapCenter = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
        neighborhoods = new MediatorLiveData<>();
        gpsDisabled = new MutableLiveData<>();
        this.loading = new ObservableBoolean(false);
        orderDetail = new MutableLiveData<>();
    }

    public MutableLiveData<String> getBannerImage() {
        return bannerImage;
    }

    public MutableLiveData<String> getCityName() {
        return cityName;
    }


    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<MapCenter> getMapCenter() {
        return mapCenter;
    }


    public MutableLiveData<Boolean> getPermissionDenied() {
        return permissionDenied;
    }

    public MutableLiveData<Boolean> getGpsDisabled() {
        return gpsDisabled;
    }

    public MutableLiveData<String> getNeighborhoodName() {
        return neighborhoodName;
    }

    public MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public MutableLiveData<Boolean> getErrorVisible() {
        return errorVisible;
    }

    public MutableLiveData<UserOrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public MutableLiveData<QueryAutoCompleteResponse> getSearchResults() {
        return searchResults;
    }

    @Override
    public void onStart() {
        // Runs on every start, so names chosen while stopped show once the screen returns.
        loadDefaultCity();
        loadDefaultNeighborhood();
    }

    @Override
    public void onStop() {
        // Only location updates are stopped; requests already sent still report to their
        // callbacks.
        stopLocationUpdates();
    }

    public UserOrderDetail getCurrentOrder() {
        return currentOrder;
    }

    public void showProgress() {
        progressVisible.setValue(true);
    }

    public void clearMapCenter() {
        mapCenter.setValue(null);
    }

    public void showError() {
        errorVisible.setValue(true);

    }

    public void requestLocation() {
        // On API 23 and later, a missing fine-location grant is reported through permissionDenied
        // and nothing else happens; below 23 the check is skipped.
        if (Build.VERSION.SDK_INT >= 23 && !MPermissionHelper.isAccessFineLocationPermissionGranted(getContext())) {
            permissionDenied.setValue(true);
            return;
        }
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used; if it is off, gpsDisabled is posted true instead of
        // requesting updates.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            try {
                // Drops any listener from an earlier call so two never stay registered at once.
                stopLocationUpdates();
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            // Unregistering on the first non-null fix makes each request lead to
                            // one neighborhood search; loading stays true because the search sets
                            // it again.
                            stopLocationUpdates();
                            searchNeighborhoodAt(location.getLatitude(), location.getLongitude());
                        }
                    }

                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {

                    }

                    @Override
                    public void onProviderEnabled(String s) {

                    }

                    @Override
                    public void onProviderDisabled(String s) {
                        // If the provider is turned off while waiting, the spinner is cleared and
                        // the listener unregistered, and no search is made.
                        loading.set(false);
                        stopLocationUpdates();
                    }
                };
                // Asks for fixes at least 500 ms and 30 m apart; in practice only the first is
                // used.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 30, locationListener);
                // Set after registration, so a SecurityException thrown above leaves loading
                // false.
                loading.set(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            gpsDisabled.setValue(true);
        }

    }

    public void stopLocationUpdates() {
        // The fields are not cleared, so repeat calls run removeUpdates again on the same
        // listener.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public City loadDefaultCity() {
        City city = RegionProvider.getInstance().getDefaultCity();
        // With no default city, cityName keeps its old value and null is returned.
        if (city != null) {
            cityName.setValue(city.getName());
            return city;
        }
        return null;
    }

    public Neighborhood loadDefaultNeighborhood() {
        Neighborhood neighborhood = RegionProvider.getInstance().getDefaultNeighborhood();
        // With no default neighborhood, a localized prompt string is shown in place of a name and
        // null is returned.
        if (neighborhood == null) {
            neighborhoodName.setValue(getString(R.string.home_choose_neighborhood));
        } else {
            neighborhoodName.setValue(neighborhood.getName());
        }
        return neighborhood;
    }

    private void loadOrderDetail(String orderId) {
        ApiRequest<BaseResponse<UserOrderDetail>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<UserOrderDetail>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<UserOrderDetail> userOrderDetailBaseResponse) {
                // A null response or null result counts as no order; each of the four outcomes
                // ends by posting currentOrder, so observers get null on every path without a
                // result.
                if (userOrderDetailBaseResponse != null && userOrderDetailBaseResponse.getResult() != null) {
                    currentOrder = userOrderDetailBaseResponse.getResult();
                } else {
                    currentOrder = null;
                }
                orderDetail.setValue(currentOrder);
            }

            @Override
            public void onError(Throwable throwable) {
                currentOrder = null;
                orderDetail.setValue(currentOrder);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                currentOrder = null;
                orderDetail.setValue(currentOrder);
            }
        });
        request.setObservable(ApiService.getOrderDetail(orderId));
        request.executeInBackground();
    }

    public void loadOrder() {
        if (homeRepository != null) {
            String orderId = homeRepository.getCurrentCityId();
            // A valid id starts the detail request; otherwise the order is cleared at once without
            // a request.
            if (MVariableValidator.isValid(orderId)) {
                loadOrderDetail(orderId);
            } else {
                currentOrder = null;
                orderDetail.setValue(currentOrder);
            }
        }
    }

    public void loadBanner() {
        if (homeRepository != null) {
            Background background = homeRepository.getBackground();
            if (background != null) {
                String src = background.getSmall();
                // The banner is posted only when a background exists and its small image source is
                // valid; otherwise the previous value stays.
                if (MVariableValidator.isValid(src)) {
                    bannerImage.setValue(src);
                }
            }
        }
    }

    public void retryLocation() {
        // Repeats the full permission and provider checks before asking for a fix again.
        this.requestLocation();
    }


    public void clearOrder() {
        currentOrder = null;
        orderDetail.setValue(currentOrder);
        // Unlike loadOrder and loadBanner, this uses homeRepository without a null check.
        homeRepository.setCurrentNeighborhoodId(null);
    }

    private void searchNeighborhoodAt(double lat, double lng) {
        locationRepository.searchByLocation(new LatLng(lat, lng), new MRequestable<BaseResponse<SearchInfo>>() {
            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<SearchInfo> searchInfoBaseResponse) {
                setSuccessState();
                // A response without a neighbourhood ends the search with just the loading flag
                // cleared.
                if (searchInfoBaseResponse.getResult() != null && searchInfoBaseResponse.getResult().getNeighbourhood() != null) {
                    Neighborhood neighborhood = searchInfoBaseResponse.getResult().getNeighbourhood();
                    RegionProvider region = RegionProvider.getInstance();
                    // The old default is unflagged and persisted before the new one is chosen, so
                    // two neighborhoods are not both marked default.
                    if (region.getDefaultNeighborhood() != null) {
                        region.getDefaultNeighborhood().setDefault(false);
                        region.getDefaultNeighborhood().update();
                    }
                    // The one-shot observer must be registered before neighborhoods is set below,
                    // or it would miss that list.
                    saveDefaultNeighborhood(neighborhood);
                    List<Neighborhood> neighborhoodList = neighborhoodRepository.getNeighborhoodsByCity(neighborhood.getCityId());
                    // A non-empty cached list for the city is published at once; otherwise the
                    // list is fetched and loading stays true until that request ends.
                    if (MVariableValidator.isValid(neighborhoodList)) {
                        neighborhoods.setValue(neighborhoodList);
                        loading.set(false);
                    } else {
                        loadNeighborhoods(neighborhood.getCityId());

                    }
                } else {
                    loading.set(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                loading.set(false);
            }
        });
    }

    public void searchAutoComplete(String query) {
        ApiRequest<BaseResponse<QueryAutoCompleteResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<QueryAutoCompleteResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<QueryAutoCompleteResponse> queryAutoCompleteResponseBaseResponse) {
                // The search event is tracked on each successful reply with the query and screen
                // "home", even when the result is null.
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                AnalyticsEvent event = AnalyticsEvent.SEARCH_RESULT;
                AnalyticsParams.AnalyticsParamsBuilder params = AnalyticsParams.builder();
                params.add(AnalyticsParams.ParamKey.SEARCH_RESULT_SEARCH_TERM, query);
                params.add(AnalyticsParams.ParamKey.SEARCH_RESULT_SCREEN_NAME, "home");
                tracker.trackWithParams(event, params.build());
                // Errors, failures and null results leave searchResults at its previous value.
                if (queryAutoCompleteResponseBaseResponse.getResult() != null) {
                    searchResults.setValue(queryAutoCompleteResponseBaseResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {

            }
        });
        City defaultCity = RegionProvider.getInstance().getDefaultCity();
        // Without a default city the callback built above is dropped and no request is sent, since
        // the autocomplete call needs a city id.
        if (defaultCity == null) {
            return;
        }
        request.setObservable(ApiService.autoComplete(defaultCity.getId(), query));
        request.executeInBackground();
    }

    private void loadNeighborhoods(String cityId) {
        ApiRequest<BaseResponse<List<Neighborhood>>> request = new ApiRequest<>();

        request.setCallback(new MRequestable<BaseResponse<List<Neighborhood>>>() {
            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<List<Neighborhood>> neighborhoodList) {

                // A null or empty result ends the fetch with only the loading flag cleared.
                if (MVariableValidator.isValid(neighborhoodList.getResult())) {

                    List<Neighborhood> result = neighborhoodList.getResult();

                    // The list is stored for the city first and published only when saving
                    // succeeds, so the cache and the LiveData match; a failed save publishes
                    // nothing.
                    neighborhoodRepository.saveNeighborhoods(result, cityId, new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            neighborhoods.setValue(result);
                            loading.set(false);
                        }

                        @Override
                        public void onError() {
                            loading.set(false);
                        }
                    });
                } else {
                    loading.set(false);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                loading.set(false);
            }
        });
        request.setObservable(ApiService.getNeighborhoods(cityId));
        request.executeInBackground();

    }


    private void saveDefaultNeighborhood(final Neighborhood neighborhood) {
        // Only one pending observer exists at a time; a newer location result replaces the older
        // target neighborhood.
        if (defaultNeighborhoodObserver != null) {
            neighborhoods.removeObserver(defaultNeighborhoodObserver);
        }
        // If neighborhoods already holds a list, LiveData delivers it at registration, so this can
        // run at once with the earlier list.
        defaultNeighborhoodObserver = list -> {
            // Null or empty lists are ignored and the observer stays registered until a valid list
            // arrives.
            if (MVariableValidator.isValid(list)) {
                // Removing itself during dispatch makes the observer one-shot; the field is nulled
                // so later calls do not try to remove it again.
                neighborhoods.removeObserver(defaultNeighborhoodObserver);
                defaultNeighborhoodObserver = null;
                neighborhoodRepository.saveMapCenter(neighborhood.getMapCenter());
                neighborhood.setDefault(true);
                neighborhood.update();
                RegionProvider region = RegionProvider.getInstance();
                City city = homeRepository.getCityById(neighborhood.getCityId());
                // The default city changes only when the neighborhood's city id resolves to a
                // stored city; otherwise the current default city stays.
                if (city != null) {
                    if (region.getDefaultCity() != null) {
                        region.getDefaultCity().setDefault(false);
                        region.getDefaultCity().update();
                    }
                    city.setDefault(true);
                    city.update();
                }

                // Reloads both names from RegionProvider after the update() calls, then clears
                // mapCenter.
                loadDefaultCity();
                loadDefaultNeighborhood();
                clearMapCenter();
            }
        };
        neighborhoods.observeForever(defaultNeighborhoodObserver);
    }
}
