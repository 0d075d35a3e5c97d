/*
 * Requests the list of restaurant tags and passes the full BaseResponse to the caller's Consumer
 * on success.
 */
package com.welsario.api.request;

import android.app.Activity;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.web.api.response.RestaurantListTagResponse;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class RestaurantTagRequester {

    public RestaurantTagRequester(Activity activity) {
    }

    public void fetchTags(Consumer<BaseResponse<RestaurantListTagResponse>> callback) {
        ApiRequest<BaseResponse<RestaurantListTagResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<RestaurantListTagResponse>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<RestaurantListTagResponse> response) {
                try {
                    // Any exception thrown by the consumer is caught and printed, so it does not
                    // escape the success handler.
                    callback.accept(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(MFailureResponse<?> response) {

            }
        });
        // The callback is attached before the observable is set and the request is started, the
        // same order the other requesters use.
        apiRequest.setObservable(ApiService.getRestaurantTags());
        apiRequest.executeInBackground();
    }
}
