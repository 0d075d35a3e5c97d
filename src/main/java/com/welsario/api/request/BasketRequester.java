/*
 * Fetches and uploads the user's basket through ApiService, using ApiRequest with an MRequestable
 * callback that passes outcomes to a Consumer. Uploads read and update the synced flag held by the
 * shared BasketProvider singleton. A successful upload sets the flag, and the two-argument
 * syncBasket skips the upload while the flag is set.
 */
package com.welsario.api.request;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BBasket;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.view.Basket;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class BasketRequester {

    /**
     * On success the full BaseResponse reaches the callback; on a server failure the callback
     * receives null.
     */
    public void fetchBasket(String chainId, final Consumer<BaseResponse<Basket>> callback) {
        ApiRequest<BaseResponse<Basket>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<Basket>>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse<Basket> response) {
                try {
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
                try {
                    callback.accept(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        request.setObservable(ApiService.getBasket(chainId));
        request.executeInBackground();
    }

    /**
     * Defaults checkSync to true, so this overload sends nothing if BasketProvider already reports
     * the basket as synced.
     */
    public void syncBasket(BBasket bBasket, Consumer<Boolean> callback) {
        syncBasket(bBasket, callback, true);
    }

    public void syncBasket(BBasket bBasket, Consumer<Boolean> callback, boolean checkSync) {
        // Nothing to send when the basket is already synced, unless the check is skipped
        if (checkSync && BasketProvider.getInstance().isBasketSynced()) {
            // When this early return is taken the callback is not invoked at all, so callers
            // cannot rely on it firing.
            return;
        }
        ApiRequest<BaseResponse> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The flag is set before the callback runs, so a sync started from inside the
                // callback with checkSync true returns early.
                BasketProvider.getInstance().setBasketSynced(true);
                try {
                    callback.accept(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Errors and server failures both report false, so the caller cannot tell them
                    // apart, and the synced flag is left unchanged.
                    callback.accept(false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                try {
                    callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        request.setObservable(ApiService.updateBasket(bBasket));
        request.executeInBackground();
    }
}
