/*
 * Forwards each call unchanged to the data-layer NeighborhoodRepository, holding no state beyond
 * that reference, so all storage, networking and callback behaviour comes from the data store.
 */
package com.welsario.repository;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.MapCenter;
import com.welsario.view.util.ResultCallback;

import ir.ma7.peach2.net.web.api.MRequestable;

import java.util.List;

public class NeighborhoodRepository {

    /**
     * Fully qualified because the data-layer class has the same simple name as this one.
     */
    private com.welsario.data.repository.NeighborhoodRepository dataStore;

    public NeighborhoodRepository(com.welsario.data.repository.NeighborhoodRepository dataStore) {
        this.dataStore = dataStore;
    }

    public MutableLiveData<List<Neighborhood>> fetchNeighborhoods(String cityId, MRequestable<BaseResponse<List<Neighborhood>>> requestable) {
        // The request object goes straight through; the returned LiveData is the data store's own
        // instance.
        return dataStore.fetchNeighborhoods(cityId, requestable);
    }

    public List<Neighborhood> getNeighborhoodsByCity(String cityId) {
        return dataStore.getNeighborhoods(cityId);
    }

    public Neighborhood getNeighborhoodById(String neighborhoodId) {
        return dataStore.getNeighborhood(neighborhoodId);
    }

    public MapCenter getMapCenter() {
        return dataStore.getMapCenter();
    }

    public void saveNeighborhoods(List<Neighborhood> neighborhoods, String cityId, ResultCallback callback) {
        // The callback is passed through untouched and may be null if the data store allows it.
        dataStore.saveNeighborhoods(neighborhoods,cityId, callback);
    }

    public void saveMapCenter(MapCenter mapCenter) {
        dataStore.saveMapCenter(mapCenter);
    }

    public void clearNeighborhoods() {
        dataStore.clearNeighborhoods();
    }
}
