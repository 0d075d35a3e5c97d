/*
 * Holds a selected city, neighborhood and map center set by callers and saves each on request. The
 * city and neighborhood are stored as defaults through a new RegionHelper, and the map center
 * through the injected repository. loadAddress fetches the user's address in the background for
 * non-guest sessions and exposes a successful response through addressResponse. Each setter must
 * run before its matching save, since the saves read the fields as they stand.
 */
package com.welsario.viewmodel.location;

import android.app.Application;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.ApiRequest;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.model.response.AddressResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.RegionHelper;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.MapCenter;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;
import ir.ma7.peach2.viewmodel.MViewModelLifecycleObserver;

public class LocationSelectorViewModel extends MAndroidViewModel implements MViewModelLifecycleObserver {

    /**
     * Package-private so LocationSelectorViewModelInjector can assign it directly.
     */
    NeighborhoodRepository repository;

    private City selectedCity;
    private Neighborhood selectedNeighborhood;
    private MapCenter mapCenter;

    private MutableLiveData<BaseResponse<AddressResponse>> addressResponse;

    public LocationSelectorViewModel(Application application) {
        super(application);
        ComponentHolder.getInstance().getComponent().inject(this);
        new MediatorLiveData<>();
        addressResponse = new MutableLiveData<>();
    }

    public void loadAddress() {

        // Guests send no request, so addressResponse keeps its earlier value, which is null if
        // nothing was ever loaded.
        if (SessionProvider.getInstance().isGuest())
            return;

        ApiRequest<BaseResponse<AddressResponse>> request = new ApiRequest<>();
        // Only a success changes state; errors, failures and pre-request events are ignored, so
        // observers see no update for them.
        request.setCallback(new MRequestable<BaseResponse<AddressResponse>>() {
            @Override
            public void onSuccess(BaseResponse<AddressResponse> response) {
                addressResponse.setValue(response);
            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFail(MFailureResponse<?> failure) {

            }

            @Override
            public void onPreRequest() {

            }
        });
        request.setObservable(ApiService.getAddress(""));
        // The result arrives through the callback above, not as a return value.
        request.executeInBackground();


    }

    public MutableLiveData<BaseResponse<AddressResponse>> getAddressResponse() {
        return addressResponse;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void saveDefaultCity() {
        RegionHelper regionHelper = new RegionHelper();
        // Passes selectedCity as it is, which is null if setSelectedCity was never called.
        regionHelper.storeCityAsDefault(selectedCity);
    }


    public void saveDefaultNeighborhood() {
        RegionHelper regionHelper = new RegionHelper();
        regionHelper.storeNeighborhoodAsDefault(selectedNeighborhood);

    }


    public void submitUserPoint() {
        // Passes mapCenter as it is, which is null if setMapCenter was never called.
        repository.saveMapCenter(mapCenter);
    }


    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setSelectedNeighborhood(Neighborhood selectedNeighborhood) {
        this.selectedNeighborhood = selectedNeighborhood;
    }

    public void setMapCenter(MapCenter mapCenter) {
        this.mapCenter = mapCenter;
    }
}
