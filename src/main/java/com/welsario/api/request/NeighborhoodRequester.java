/*
 * Loads one neighborhood by id and passes the Neighborhood taken from the BaseResponse result to
 * the caller's Consumer.
 */
package com.welsario.api.request;

import com.welsario.api.ApiService;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class NeighborhoodRequester {

    public void fetchNeighborhood(String neighborhoodId, final Consumer<Neighborhood> callback) {
        ApiRequest<BaseResponse<Neighborhood>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<Neighborhood>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<Neighborhood> response) {
                try {
                    // Only getResult is passed on, so any message in the response envelope is
                    // dropped here.
                    callback.accept(response.getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Errors and server failures both give null, the same value the caller gets
                    // when a successful response has no result. Null alone therefore does not tell
                    // which of these occurred.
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
        request.setObservable(ApiService.getNeighborhood(neighborhoodId));
        request.executeInBackground();
    }
}
