/*
 * Holds the map screen's location state: the city or neighborhood and the map center, seeded from
 * region defaults when it is built. When the map camera stops moving, it asks the search
 * repository about the camera's target point. It reports loading, success or error through the
 * base view model and forwards each result into the searchInfo mediator. A neighborhood in a
 * successful response replaces the current one. setMapboxMap must be called before camera events
 * arrive, because onCameraIdle reads the map's camera position.
 */
package com.welsario.viewmodel.location;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.SearchInfoRepository;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.RegionProvider;
import com.welsario.model.view.MapCenter;
import com.welsario.model.view.SearchInfo;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

public class MapViewModel extends MViewModel implements MapboxMap.OnCameraIdleListener {

    SearchInfoRepository mapRepository;

    private MutableLiveData<MapCenter> mapCenterLiveData;
    private MutableLiveData<Neighborhood> neighborhoodLiveData;
    private MediatorLiveData<SearchInfo> searchInfo;

    private City city;
    private Neighborhood neighborhood;
    private MapCenter center;
    private MapboxMap mapboxMap;


    public MapViewModel() {
        // Injection runs first so that mapRepository is filled before any later call can use it.
        ComponentHolder.getInstance().getComponent().inject(this);
        mapCenterLiveData = new MutableLiveData<>();
        searchInfo = new MediatorLiveData<>();
        neighborhoodLiveData = new MutableLiveData<>();
        loadDefaults();
    }


    private void loadDefaults() {

        RegionProvider regionProvider = RegionProvider.getInstance();
        neighborhood = regionProvider.getDefaultNeighborhood();

        // Only one of city or center is seeded: with no default neighborhood the default city is
        // used, otherwise the user point becomes the center.
        if (neighborhood == null)
            city = regionProvider.getDefaultCity();
        else
            center = regionProvider.getUserPoint();

    }


    public City getCity() {
        return city;
    }

    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public MediatorLiveData<SearchInfo> getSearchInfo() {
        return searchInfo;
    }


    public MapCenter getMapCenter() {
        return center;
    }

    /**
     * Does nothing until a map is attached. The neighborhood is marked as default before it is
     * published. The published center comes from the live camera target, not from the stored
     * center field.
     */
    public void saveCurrentLocation() {
        if (mapboxMap != null) {

            if (neighborhood != null) {
                neighborhood.setDefault(true);
                neighborhoodLiveData.setValue(neighborhood);
            }

            MapCenter mapCenter = new MapCenter(
                    mapboxMap.getCameraPosition().target.getLatitude(),
                    mapboxMap.getCameraPosition().target.getLongitude());
            mapCenterLiveData.setValue(mapCenter);
        }
    }

    @Override
    public void onCameraIdle() {

        LiveData<SearchInfo> source
                = mapRepository.searchByLocation(mapboxMap.getCameraPosition().target, new MRequestable<BaseResponse<SearchInfo>>() {
            @Override
            public void onSuccess(BaseResponse<SearchInfo> response) {
                setSuccessState();
                // Only a result that carries a neighbourhood overwrites the field, so an empty
                // result keeps the previous neighborhood.
                if (response.getResult() != null && response.getResult().getNeighbourhood() != null)
                    neighborhood = response.getResult().getNeighbourhood();
            }

            @Override
            public void onError(Throwable error) {
                setErrorState();
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                setErrorState();
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });

        // Copies every value the repository LiveData emits into the mediator; the lambda parameter
        // shadows the field, hence this.searchInfo.
        searchInfo.addSource(source, searchInfo -> this.searchInfo.setValue(searchInfo));


    }


    public void setCity(City city) {
        this.city = city;
    }

    public void observeNeighborhood(Observer<Neighborhood> observer) {
        // observeForever is not tied to a lifecycle, so the observer stays registered until it is
        // removed with removeObserver.
        neighborhoodLiveData.observeForever(observer);
    }

    public void setNeighborhood(Neighborhood neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setMapCenter(MapCenter center) {
        this.center = center;
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public void observeMapCenter(Observer<MapCenter> observer) {
        mapCenterLiveData.observeForever(observer);
    }
}
