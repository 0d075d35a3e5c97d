/*
 * Searches restaurants by coordinates through RestaurantApi and returns LiveData that starts empty
 * and is filled when the request succeeds. The caller's requestable receives the other callbacks
 * through DelegatingRequestable, and the request runs via executeInBackground.
 */
package com.welsario.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.remote.wish.RestaurantApi;
import com.welsario.data.util.DelegatingRequestable;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.SearchInfo;

import ir.ma7.peach2.net.web.api.MRequestable;

public class SearchRepository {
    private RestaurantApi api;

    public SearchRepository(RestaurantApi api) {
        this.api = api;
    }

    public LiveData<SearchInfo> searchByLocation(double lat, double lng,
                                                 MRequestable<BaseResponse<SearchInfo>> requestable) {
        MutableLiveData<SearchInfo> liveData = new MutableLiveData<>();

        ApiRequest<BaseResponse<SearchInfo>> request = new ApiRequest<>();
        request.setCallback(new DelegatingRequestable<BaseResponse<SearchInfo>>(requestable) {
            @Override
            public void onSuccess(BaseResponse<SearchInfo> response) {
                // The requestable is notified before the LiveData value is set, so its success
                // handling runs before LiveData observers see the result.
                super.onSuccess(response);
                liveData.setValue(response.getResult());
            }
        });

        // The %s specifier uses Double.toString, so the output does not depend on the locale. For
        // example, 35.7 and 51.4 give "35.7,51.4", while a very small value such as 0.0001 is
        // written as 1.0E-4.
        String location = String.format("%s,%s", lat, lng);
        request.setObservable(api.getSearchInfo(location));
        request.executeInBackground();

        return liveData;
    }
}
