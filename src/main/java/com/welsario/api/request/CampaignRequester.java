/*
 * Checks a campaign code against the server and hands the outcome to a Consumer of
 * BaseResponse<CampaignCodeResponse>. The request is built, given its callback, bound to
 * ApiService.checkCampaign and run in the background.
 */
package com.welsario.api.request;

import android.app.Activity;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import io.reactivex.functions.Consumer;

public class CampaignRequester {

    public CampaignRequester(Activity activity) {
    }

    /**
     * The callback sees three outcomes: the server's response on success, null on an error, and a
     * locally built response carrying only the failure message when the server answers with a
     * failure.
     */
    public void fetchCampaignCode(PCampaign pCampaign, final Consumer<BaseResponse<CampaignCodeResponse>> callback) {
        ApiRequest<BaseResponse<CampaignCodeResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<CampaignCodeResponse>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSuccess(BaseResponse<CampaignCodeResponse> response) {
                try {
                    callback.accept(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    callback.accept(null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                // A new BaseResponse is filled with the failure's message, so callers can read it
                // through the same type they read on success.
                BaseResponse<CampaignCodeResponse> body = new BaseResponse<>();

                body.setMessage(((BaseResponse) response.getResponse()).getMessage());
                try {
                    callback.accept(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        request.setObservable(ApiService.checkCampaign(pCampaign));
        request.executeInBackground();
    }

}
