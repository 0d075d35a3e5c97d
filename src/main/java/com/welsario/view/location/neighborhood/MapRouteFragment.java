/*
 * Reads up to three coordinate pairs from its arguments and, once the map is ready, clears it,
 * places a marker on each point and centres the camera on the first. It has no view model, so the
 * lifecycle hooks are empty; the work happens in the map callback registered in onViewCreated. Of
 * the two bar buttons, only the right one has a listener, and it goes back.
 */
package com.welsario.view.location.neighborhood;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.welsario.R;
import com.welsario.binding.MapBinding;
import com.welsario.ui.base.BaseMapFragment;
import com.welsario.view.util.MapCallback;
import com.welsario.view.util.buttonbar.ButtonListenerSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen map with a marker on each point it is given: a restaurant's branch (arg_branch_lat/lon), or the
 * start and end of a delivery (extra_start_lat/lng, extra_end_lat/lng). Its button goes back.
 */
public class MapRouteFragment extends BaseMapFragment<MapBinding> implements MapCallback, ButtonListenerSource {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_screen_map;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
    }

    @Override
    public void initializeView(MapBinding binding) {
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMapCallback(this);
    }

    @Override
    public void onMapAvailable(MapboxMap mapboxMap) {
        List<LatLng> points = readPoints();
        // With no points the map is left untouched and the camera does not move.
        if (points.isEmpty()) {
            return;
        }
        // Clearing first removes earlier markers, so a repeated callback does not pile them up.
        mapboxMap.clear();
        for (LatLng point : points) {
            mapboxMap.addMarker(new MarkerOptions().position(point)
                    .icon(IconFactory.getInstance(getActivity()).fromResource(R.drawable.marker)));
        }
        // The first point in reading order is the branch if one was given, otherwise the start,
        // otherwise the end. For example, with only a start and an end, the camera centres on the
        // start at zoom 15.
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 15));
    }

    /**
     * Missing arguments give an empty list.
     */
    private List<LatLng> readPoints() {
        List<LatLng> points = new ArrayList<>();
        Bundle args = getArguments();
        if (args == null) {
            return points;
        }
        addPoint(points, args, R.string.arg_branch_lat, R.string.arg_branch_lon);
        addPoint(points, args, R.string.extra_start_lat, R.string.extra_start_lng);
        addPoint(points, args, R.string.extra_end_lat, R.string.extra_end_lng);
        return points;
    }

    /**
     * A point is added only when both keys are present, so a latitude without its longitude is
     * dropped. Values are read with getDouble, so a value stored under another type reads as 0.0.
     */
    private void addPoint(List<LatLng> points, Bundle args, int latKey, int lngKey) {
        if (args.containsKey(getString(latKey)) && args.containsKey(getString(lngKey))) {
            points.add(new LatLng(args.getDouble(getString(latKey)), args.getDouble(getString(lngKey))));
        }
    }

    @Override
    public View.OnClickListener getRightListener() {
        return v -> navigateBack();
    }

    @Override
    public View.OnClickListener getLeftListener() {
        // Null leaves the left button without a listener.
        return null;
    }
}
