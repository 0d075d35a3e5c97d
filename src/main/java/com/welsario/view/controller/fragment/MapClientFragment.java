package com.welsario.view.controller.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.h;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapClientFragment extends SupportMapFragment implements
        GoogleApiClient.b_2,
        GoogleApiClient.c_2,
        GoogleMap.e,
        GoogleMap.f,
        GoogleMap.g,
        GoogleMap.h, OnMapReadyCallback {


    private final int[] sortOrder = new int[]{2, 3, 4, 1, 0};
    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private int selectedPosition = 0;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setHasOptionsMenu(true);
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .a((GoogleApiClient.b_2) this)
                .a((GoogleApiClient.c_2) this)
                .a(h.a)
                .b();
        connectClient();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        if (mMap != null) {

            mMap.a((GoogleMap.g) this);
            mMap.a((GoogleMap.e) this);
            mMap.a((GoogleMap.f) this);
        }
    }

    private void connectClient() {

    }


    @Override
    public void a(LatLng latLng) {

    }

    @Override
    public void b(LatLng latLng) {


    }

    @Override
    public void a_(Marker marker) {

    }

    @Override
    public boolean b_(Marker marker) {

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
