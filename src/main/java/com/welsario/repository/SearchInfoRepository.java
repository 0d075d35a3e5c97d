/*
 * Forwards a location search to the data-layer SearchRepository, turning a LatLng into its
 * latitude and longitude.
 */
package com.welsario.repository;

import android.arch.lifecycle.LiveData;

import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.SearchInfo;
import com.welsario.data.repository.SearchRepository;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.ma7.peach2.net.web.api.MRequestable;

public class SearchInfoRepository {

    private SearchRepository dataStore;

    public SearchInfoRepository(SearchRepository dataStore) {
        this.dataStore = dataStore;
    }

    public LiveData<SearchInfo> searchByLocation(LatLng location, MRequestable<BaseResponse<SearchInfo>> requestable) {
        // A null location throws NullPointerException here before the data store is called.
        return dataStore.searchByLocation(location.getLatitude(), location.getLongitude(), requestable);
    }
}
