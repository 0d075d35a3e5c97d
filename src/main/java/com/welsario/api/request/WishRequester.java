/*
 * Sends wishlist add and remove requests through ApiRequest and publishes each outcome as LiveData
 * for observers. Both operations share one loading flag, which is set true in onPreRequest and
 * cleared in each completion callback. Removals publish to wishActionResult and additions to
 * wishUpdateResult, so a screen can react to each separately. Success, error and failure all end
 * as a BaseResponse value.
 */
package com.welsario.api.request;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsParams;
import com.welsario.data.util.analytics.AnalyticsParams.ParamKey;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.WishActionResponse;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;

public class WishRequester {
    private MutableLiveData<BaseResponse<WishActionResponse>> wishActionResult = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<WishActionResponse>> wishUpdateResult = new MutableLiveData<>();
    /**
     * Shared by removeWish and addToWishlist; whichever request completes sets it false.
     */
    private ObservableBoolean loading = new ObservableBoolean();


    public void removeWish(String objectType, String objectId) {
        ApiRequest<BaseResponse<WishActionResponse>> apiRequest = new ApiRequest<>();
        // The callback is attached before the observable is set and executed, so onPreRequest can
        // raise the loading flag.
        apiRequest.setCallback(new MRequestable<BaseResponse<WishActionResponse>>() {
            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<WishActionResponse> response) {
                loading.set(false);
                wishActionResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                // An error has no server body, so a BaseResponse is built from the exception
                // message with false as its second argument.
                wishActionResult.setValue(new BaseResponse<WishActionResponse>(e.getMessage(), false));
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                loading.set(false);
                // Unchecked cast: assumes the failure's response object is a BaseResponse of this
                // same type.
                wishActionResult.setValue((BaseResponse<WishActionResponse>) response.getResponse());
            }

        });
        apiRequest.setObservable(ApiService.removeWish(objectType, objectId));
        // Results arrive asynchronously through the callback above; this method itself returns
        // nothing.
        apiRequest.executeInBackground();
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getWishActionResult() {
        return wishActionResult;
    }

    public MutableLiveData<BaseResponse<WishActionResponse>> getWishUpdateResult() {
        return wishUpdateResult;
    }

    public void addToWishlist(String objectType, String objectId, String objectName) {
        // Throws NullPointerException if objectType is null. Only "restaurant" and "food" fire an
        // analytics event; any other type, such as "drink", skips tracking but still sends the
        // request.
        if (objectType.equals("restaurant")) {
            AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.ADD_TO_WISHLIST_RESTAURANT, AnalyticsParams.builder().
                    add(ParamKey.ADD_TO_WISH_LIST_RESTAURANT_RESTAURANT_NAME, objectName).build());
        } else if (objectType.equals("food")) {
            AnalyticsTracker.getInstance().trackWithParams(AnalyticsEvent.ADD_TO_WISHLIST_FOOD, AnalyticsParams.builder().
                    add(ParamKey.ADD_TO_WISH_LIST_FOOD_FOOD_NAME, objectName).build());
        }
        ApiRequest<BaseResponse<WishActionResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<WishActionResponse>>() {

            @Override
            public void onPreRequest() {
                loading.set(true);

            }

            @Override
            public void onSuccess(BaseResponse<WishActionResponse> response) {
                loading.set(false);
                // Additions go to wishUpdateResult, while removals go to wishActionResult.
                wishUpdateResult.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);

                wishUpdateResult.setValue(new BaseResponse<WishActionResponse>(e.getMessage(), false));
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                loading.set(false);

                // As in removeWish, assumes the failure wraps a BaseResponse of this same type.
                wishUpdateResult.setValue((BaseResponse<WishActionResponse>) response.getResponse());

            }

        });
        apiRequest.setObservable(ApiService.addWish(objectType, objectId));
        apiRequest.executeInBackground();
    }

    public ObservableBoolean getLoading() {
        return loading;
    }
}
