/*
 * Runs a sorted, paged search and passes the SearchResponse taken from the BaseResponse result to
 * the caller's Consumer, or null when the request errors or fails.
 */
package com.welsario.api.request;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.SearchResponse;
import com.welsario.model.view.MapCenter;
import com.welsario.view.util.LocationProvider;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class SearchRequester {

    /**
     * The callback comes before page in this parameter list, while ApiService.searchByMapWithSort
     * takes query, map center, current location, sort and page in that order.
     */
    public void search(String sort,
                       String query,
                       MapCenter mapCenter,
                       final Consumer<SearchResponse> callback,
                       int page) {
        ApiRequest<BaseResponse<SearchResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<SearchResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<SearchResponse> response) {
                try {
                    callback.accept(response.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Error and failure both deliver null, which the caller cannot tell apart from
                    // a success whose result is null.
                    callback.accept(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                try {
                    callback.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The device location is read from LocationProvider when the search is issued rather than
        // passed in, so two calls with the same arguments can send different locations.
        request.setObservable(ApiService.searchByMapWithSort(query, mapCenter, LocationProvider.getLocationData(), sort, page));
        request.executeInBackground();
    }
}
