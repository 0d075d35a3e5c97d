/*
 * Lets the user pick a point by moving the map under its centre. At subscription it gives the view
 * model the starting point from the provider and registers the two observers, so all three must be
 * set before then. When the map is ready, the view model receives the map and becomes its
 * camera-idle listener, and the camera moves to the view model's point.
 */
package com.welsario.view.location.neighborhood;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;

import com.annimon.stream.function.Supplier;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.welsario.R;
import com.welsario.binding.MapBinding2;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.view.MapCenter;
import com.welsario.ui.base.BaseMapFragment;
import com.welsario.view.util.MapCallback;
import com.welsario.viewmodel.location.MapViewModel;

import ir.ma7.peach2.viewmodel.DeclareViewModel;

/**
 * Picks a point on the map, starting from the point its provider gives: the neighborhood under the map's centre
 * is looked up as the map rests, and saving tells the observers the neighborhood and the point.
 */
@DeclareViewModel(MapViewModel.class)
public class MapCenterNotifier extends BaseMapFragment<MapBinding2> implements MapCallback {

    /**
     * Read only at subscription. A null provider, or a provider returning null, leaves the view
     * model's own centre unchanged.
     */
    private Supplier<MapCenter> mapCenterProvider;
    private Observer<Neighborhood> neighborhoodObserver;
    private Observer<MapCenter> mapCenterObserver;

    /** Nothing is restored before the screen is shown. */
    public void initialize() {
        // An entry point without a Bundle; the overridden method it calls does nothing.
        initialize(null);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void initializeView(MapBinding2 binding) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        MapViewModel model = (MapViewModel) viewModel;
        getViewBinding().setViewModel(model);
        if (mapCenterProvider != null && mapCenterProvider.get() != null) {
            model.setMapCenter(mapCenterProvider.get());
        }
        if (neighborhoodObserver != null) {
            model.observeNeighborhood(neighborhoodObserver);
        }
        if (mapCenterObserver != null) {
            model.observeMapCenter(mapCenterObserver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the map callback once the view exists, so that onMapAvailable
        // can be delivered.
        setMapCallback(this);
    }

    @Override
    public void onMapAvailable(MapboxMap mapboxMap) {
        MapViewModel model = (MapViewModel) getViewModel();
        model.setMapboxMap(mapboxMap);
        // The view model itself is added as the listener, so it is notified each time the camera
        // stops.
        mapboxMap.addOnCameraIdleListener(model);
        MapCenter center = model.getMapCenter();
        // With no centre the map keeps its initial camera. Otherwise the camera jumps to the point
        // at zoom 15 without animating.
        if (center != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.getLat(), center.getLon()), 15));
        }
    }

    public void setMapCenterProvider(Supplier<MapCenter> mapCenterProvider) {
        this.mapCenterProvider = mapCenterProvider;
    }

    public void setNeighborhoodObserver(Observer<Neighborhood> neighborhoodObserver) {
        this.neighborhoodObserver = neighborhoodObserver;
    }

    public void setMapCenterObserver(Observer<MapCenter> mapCenterObserver) {
        this.mapCenterObserver = mapCenterObserver;
    }
}
