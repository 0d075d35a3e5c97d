/*
 * Submits a password change in the OTP flow and reports the outcome through LiveData and a loading
 * flag. The request body is kept as a field. fillFromVerification copies the recipient, expiry and
 * verification token from a verified OTP, and the rest can be filled through getRequest; both must
 * happen before submit sends the body.
 */
package com.welsario.viewmodel.otp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.R;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BOtpChangePassword;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OtpVerifyResponse;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class OtpChangePasswordViewModel extends MAndroidViewModel {
    private BOtpChangePassword request = new BOtpChangePassword();
    private MutableLiveData<BaseResponse> response = new MutableLiveData<>();
    private MutableLiveData<String> message = new MutableLiveData<>();
    private ObservableBoolean loading = new ObservableBoolean(false);

    public OtpChangePasswordViewModel(Application app) {
        super(app);
    }

    public void submit() {
        ApiRequest<BaseResponse> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {

            @Override
            public void onError(Throwable _throwable) {
                // Transport errors show the generic resource text, not a server message.
                message.setValue(getApplication().getString(R.string.msg_general_error));
                loading.set(false);
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                // A response with status false still arrives in onSuccess. Its server message is
                // shown, and the response LiveData is set either way so the view can check
                // isStatus.
                if (!result.isStatus()) {
                    message.setValue(result.getMessage());
                }
                response.setValue(result);
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> _failureResponse) {
                // Assumes the failure body is a BaseResponse; any other type raises
                // ClassCastException here.
                message.setValue(((BaseResponse) _failureResponse.getResponse()).getMessage());
                loading.set(false);
            }


        });
        apiRequest.setObservable(ApiService.changePasswordOtp(request));
        apiRequest.executeInBackground();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<String> getMessageObservable() {
        return message;
    }

    public void fillFromVerification(OtpVerifyResponse response) {
        request.setRecipient(response.getRecipient());
        request.setExpiresAt(response.getExpiresAt());
        request.setVerificationToken(response.getVerificationToken());
    }

    public BOtpChangePassword getRequest() {
        return request;
    }

    public MutableLiveData<BaseResponse> getResponse() {
        return response;
    }
}
