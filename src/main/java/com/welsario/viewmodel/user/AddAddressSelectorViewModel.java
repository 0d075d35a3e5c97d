/*
 * Finds the device position through the network location provider, asks the server which
 * neighborhood it lies in, and stores that neighborhood and its city as defaults. Control runs
 * from requestLocation to the listener, then loadSearchInfo, which clears the old default
 * neighborhood and calls saveLocation to register a one-shot observer on the neighborhoods
 * LiveData. The neighborhoods list is then set either from local storage or, after a fetch, once
 * loadNeighborhoods has saved it. That value fires the observer, which saves the map center, marks
 * the new defaults and posts locationSaved. noPermission and noNetwork report why a search could
 * not start, transparentLoading is true while work is pending, and onStop removes the location
 * listener.
 */
package com.welsario.viewmodel.user;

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

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.SearchInfo;
import com.welsario.api.ApiService;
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

public class AddAddressSelectorViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver {
    /**
     * Used as a plain holder; setting a non-empty list here also triggers the observer waiting in
     * saveLocation.
     */
    private MediatorLiveData<List<Neighborhood>> neighborhoods;
    private MutableLiveData<Boolean> noNetwork;
    private MutableLiveData<Boolean> noPermission;
    private MutableLiveData<Boolean> locationSaved;
    private ObservableBoolean transparentLoading;
    @Inject
    NeighborhoodRepository neighborhoodRepository;
    @Inject
    SearchInfoRepository regionService;
    @Inject
    AppRepository cityRepository;
    private LocationManager locationManager;
    private LocationListener locationListener;

    public AddAddressSelectorViewModel(Application application) {
        super(application);
        // Injection must run before any of the injected repositories are used.
        ComponentHolder.getInstance().getComponent().inject(this);
        neighborhoods = new MediatorLiveData<>();
        noNetwork = new MutableLiveData<>();
        noPermission = new MutableLiveData<>();
        locationSaved = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean(false);
    }

    @Override
    public void onStart() {

    }

    private void stopLocationUpdates() {
        // Both checks let this run before any request has created a manager or listener.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public MutableLiveData<Boolean> getLocationSaved() {
        return locationSaved;
    }

    public void requestLocation() {
        // Below API 23 the permission is granted at install, so the runtime check is skipped
        // there.
        if (Build.VERSION.SDK_INT >= 23 && !MPermissionHelper.isAccessFineLocationPermissionGranted(getContext())) {
            noPermission.setValue(true);
        } else {
            locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

            // Only the network provider is used; if it is off, the UI is told through noNetwork
            // and nothing else happens.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                try {
                    // Drops any earlier listener before replacing it, so two listeners never
                    // report at once.
                    stopLocationUpdates();
                    locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            if (location != null) {
                                // Stops further updates after the first fix so one request leads
                                // to one server lookup.
                                stopLocationUpdates();
                                loadSearchInfo(location.getLatitude(), location.getLongitude());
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
                            // If the provider is switched off while waiting, the spinner is hidden
                            // and the listener removed.
                            transparentLoading.set(false);
                            stopLocationUpdates();
                        }
                    };
                    // Asks for updates at least 500 ms and 30 metres apart; the spinner is shown
                    // only once the request succeeds.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 30, locationListener);
                    transparentLoading.set(true);
                } catch (SecurityException e) {
                    // A SecurityException, thrown when location permission is missing, is only
                    // printed and leaves the spinner off.
                    e.printStackTrace();
                }
            } else {
                noNetwork.setValue(true);
            }
        }
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    @Override
    public void onStop() {
        stopLocationUpdates();
    }

    public MutableLiveData<Boolean> getNoPermission() {
        return noPermission;
    }

    public MutableLiveData<Boolean> getNoNetwork() {
        return noNetwork;
    }

    private void loadSearchInfo(double latitude, double longitude) {
        regionService.searchByLocation(new LatLng(latitude, longitude), new MRequestable<BaseResponse<SearchInfo>>() {

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<SearchInfo> result) {
                setSuccessState();
                if (result.getResult() != null && result.getResult().getNeighbourhood() != null) {
                    Neighborhood neighborhood = result.getResult().getNeighbourhood();
                    RegionProvider regionProvider = RegionProvider.getInstance();

                    // Clears the previous default neighborhood now; the new one is marked only
                    // later, in saveLocation.
                    if (regionProvider.getDefaultNeighborhood() != null) {
                        regionProvider.getDefaultNeighborhood().setDefault(false);
                        regionProvider.getDefaultNeighborhood().update();
                    }

                    MapCenter mapCenter = new MapCenter(latitude, longitude);

                    // Must come before the neighborhoods value is set below, so the one-shot
                    // observer is in place to see it.
                    saveLocation(neighborhood, mapCenter);

                    // Use the cached neighborhoods of the city, or fetch them if none are stored
                    List<Neighborhood> neighborhoodsUnChanged = neighborhoodRepository.getNeighborhoodsByCity(neighborhood.getCityId());
                    // Neighborhoods already stored for the city are used at once, with no request.
                    if (MVariableValidator.isValid(neighborhoodsUnChanged)) {
                        neighborhoods.setValue(neighborhoodsUnChanged);
                        transparentLoading.set(false);
                    } else {
                        loadNeighborhoods(neighborhood.getCityId());
                    }
                } else {
                    // An answer without a neighborhood saves nothing and just hides the spinner.
                    transparentLoading.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failResponse) {
                transparentLoading.set(false);

            }
        });
    }

    private void loadNeighborhoods(String cityId) {
        ApiRequest<BaseResponse<List<Neighborhood>>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<List<Neighborhood>>>() {
            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<List<Neighborhood>> result) {
                // A null or empty list is not saved, so the save in saveLocation never fires for
                // this lookup.
                if (MVariableValidator.isValid(result.getResult())) {
                    List<Neighborhood> changedNeighborhoods = result.getResult();
                    // The LiveData is set only after the local save succeeds, so the observer runs
                    // with the neighborhoods stored.
                    neighborhoodRepository.saveNeighborhoods(changedNeighborhoods, cityId, new ResultCallback() {
                        @Override
                        public void onError() {
                            transparentLoading.set(false);
                        }

                        @Override
                        public void onSuccess() {
                            neighborhoods.setValue(changedNeighborhoods);
                            transparentLoading.set(false);
                        }
                    });
                } else {
                    transparentLoading.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failResponse) {
                transparentLoading.set(false);

            }
        });
        request.setObservable(ApiService.getNeighborhoods(cityId));
        request.executeInBackground();
    }

    private void saveLocation(Neighborhood neighborhood, MapCenter mapCenter) {

        // Stores the location as default once the neighborhoods of its city are available
        neighborhoods.observeForever(new Observer<List<Neighborhood>>() {
          @Override
          public void onChanged(List<Neighborhood> values) {
            if (MVariableValidator.isValid(values)) {
                // Removed before the save steps so a later value cannot repeat them.
                neighborhoods.removeObserver(this);
                neighborhoodRepository.saveMapCenter(mapCenter);

                neighborhood.setDefault(true);
                neighborhood.update();

                RegionProvider regionProvider = RegionProvider.getInstance();
                // If no city is found for the neighborhood's city id, the city defaults are left
                // as they were, yet locationSaved is still posted.
                City city = cityRepository.getCityById(neighborhood.getCityId());

                if (city != null) {

                    if (regionProvider.getDefaultCity() != null) {
                        regionProvider.getDefaultCity().setDefault(false);
                        regionProvider.getDefaultCity().update();
                    }

                    city.setDefault(true);
                    city.update();
                }

                locationSaved.setValue(true);
            }
          }
        });
    }
}
