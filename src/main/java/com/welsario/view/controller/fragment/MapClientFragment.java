/*
 * A map fragment that handles map and location events. When its view is created, it builds a
 * Google API client for the location services API with itself as the connection callback and
 * failure listener. When a map is handed to onMapReady, it registers itself as that map's click,
 * long-click and info-window listener. The client and map callbacks below are the points where
 * connection state and map events reach this class.
 */
package com.welsario.view.controller.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapClientFragment extends SupportMapFragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {


    private final int[] sortOrder = new int[]{2, 3, 4, 1, 0};
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Starts at the first position.
     */
    private int selectedPosition = 0;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setHasOptionsMenu(true);
        // The client needs the hosting activity as its context, which is attached by the time
        // onViewCreated runs.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        connectClient();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept in a field so later callbacks can reach the map.
        this.mMap = googleMap;

        // Listeners are registered only when a map was actually delivered.
        if (mMap != null) {

            mMap.setOnMapLongClickListener((GoogleMap.OnMapLongClickListener) this);
            mMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this);
            mMap.setOnMapClickListener((GoogleMap.OnMapClickListener) this);
        }
    }

    private void connectClient() {

    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {


    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Returning false leaves the map's default marker handling in place, which centres the camera
     * on the marker and opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
