/*
 * Serves a city's neighborhoods from a local store and falls back to RegionApi when the store's
 * list fails the validator. In that case it caches the fetched list before publishing it.
 * fetchNeighborhoods returns LiveData at once. The local path fills it synchronously, while the
 * network path fills it later on the main thread and then notifies the caller's requestable. The
 * remaining methods delegate directly to the local store.
 */
package com.welsario.data.repository;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.RecentNeighborhood;
import com.welsario.data.util.DelegatingRequestable;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.MapCenter;
import com.welsario.view.util.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MRequestable;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodRepository {

    private RegionApi api;
    private com.welsario.repository2.NeighborhoodRepository localSource;

    public NeighborhoodRepository(RegionApi api, com.welsario.repository2.NeighborhoodRepository localSource) {
        this.api = api;
        this.localSource = localSource;
    }

    public List<Neighborhood> getNeighborhoods(String cityId) {
        return localSource.getNeighborhoods(cityId);
    }

    /**
     * When local data is present, setValue runs immediately on the calling thread, so in that case
     * the method must be called on the main thread, which LiveData requires.
     */
    public MutableLiveData<List<Neighborhood>> fetchNeighborhoods(final String cityId , final MRequestable<BaseResponse<List<Neighborhood>>> requestable) {
        // first get from local source
        final MutableLiveData<List<Neighborhood>> liveData = new MutableLiveData<>();
        List<Neighborhood> localData = localSource.getNeighborhoods(cityId);
        if (MVariableValidator.isValid(localData)) {
            List<Neighborhood> result = new ArrayList<>();

            // Recent neighborhoods go first, followed by the full local list as stored. For
            // example, 2 recents and 10 stored entries give 12 items with the recents at the
            // front.
            List<Neighborhood> recentsNeighborhood = toNeighborhoods(localSource.getRecentNeighborhoods(cityId));
            if (MVariableValidator.isValid(recentsNeighborhood)) {
                result.addAll(recentsNeighborhood);
            }
            result.addAll(localData);
            liveData.setValue(result);
        }
        // fetch neighborhoods from data source (api)
        else {
            ApiRequest<BaseResponse<List<Neighborhood>>> apiRequest = new ApiRequest<>();
            apiRequest.setCallback(new DelegatingRequestable<BaseResponse<List<Neighborhood>>>(requestable) {
                @Override
                public void onSuccess(final BaseResponse<List<Neighborhood>> response) {
                    // The response is written to the local store, with no completion callback,
                    // before anything is published, so the next fetch for this city can take the
                    // local path.
                    localSource.saveNeighborhoods(response.getResult(), cityId, null);

                    // Observable.just plus observeOn moves both setValue and the delegate's
                    // success call onto the main thread, whatever thread this callback arrives on.
                    Observable.just(response.getResult())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(neighborhoods -> {
                                liveData.setValue(neighborhoods);
                                // Inside the lambda, super refers to
                                // DelegatingRequestable.onSuccess. The caller's requestable is
                                // therefore notified only after the LiveData holds the new list.
                                super.onSuccess(response);
                            });
                }
            });
            // The observable must be set before execute, because execute runs whatever request the
            // ApiRequest holds.
            apiRequest.setObservable(api.getNeighborhoodsByCity(cityId));
            apiRequest.execute();
        }
        return liveData;
    }

    public MapCenter getMapCenter() {
        return localSource.getUserLocation();
    }

    public Neighborhood getNeighborhood(String cityId) {
        return localSource.getNeighborhood(cityId);
    }

    private List<Neighborhood> toNeighborhoods(List<RecentNeighborhood> recentNeighborhoods) {
        List<Neighborhood> list = new ArrayList<>();
        if (MVariableValidator.isValid(recentNeighborhoods)) {
            for (RecentNeighborhood recentNeighborhood : recentNeighborhoods) {
                // Each recent entry is rebuilt as a Neighborhood from its own fields, and the
                // final constructor argument is true for every converted entry.
                list.add(new Neighborhood(recentNeighborhood.getId()
                        , recentNeighborhood.getName()
                        , recentNeighborhood.getSlug()
                        , recentNeighborhood.getMapCenterLatitude()
                        , recentNeighborhood.getMapCenterLongitude()
                        , recentNeighborhood.getCityId()
                        , recentNeighborhood.isDefault()
                        , true));
            }
        }
        return list;
    }

    public void saveNeighborhoods(List<Neighborhood> neighborhoods, String cityId, ResultCallback callback) {
        localSource.saveNeighborhoods(neighborhoods, cityId, callback);
    }

    public void saveMapCenter(MapCenter mapCenter) {
        localSource.saveUserLocation(mapCenter);
    }

    /**
     * Clears the stored user location, the same value that saveMapCenter writes and getMapCenter
     * reads.
     */
    public void clearNeighborhoods() {
        localSource.clearUserLocation();
    }
}
