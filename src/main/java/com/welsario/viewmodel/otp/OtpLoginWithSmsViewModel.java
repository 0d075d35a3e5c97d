/*
 * Requests an SMS one-time code for a phone number and shows the result, an error message and a
 * loading flag to the view. Each requestOtp call makes a new background ApiRequest whose callback
 * writes into these shared fields.
 */
package com.welsario.viewmodel.otp;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.R;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OtpResponse;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class OtpLoginWithSmsViewModel extends MAndroidViewModel {
    private MutableLiveData<OtpResponse> response = new MutableLiveData<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    private MutableLiveData<String> message = new MutableLiveData<>();
    public boolean smsSent;

    public OtpLoginWithSmsViewModel(Application app) {
        super(app);
    }

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public MutableLiveData<String> getMessageObservable() {
        return message;
    }

    public void requestOtp(String phoneNumber) {
        ApiRequest<BaseResponse<OtpResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<OtpResponse>>() {

            @Override
            public void onError(Throwable _throwable) {
                message.setValue(getApplication().getString(R.string.msg_general_error));
                loading.set(false);
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse<OtpResponse> result) {
                // A null result is reported through its message, and response keeps whatever value
                // it held before.
                if (result.getResult() != null) {
                    response.setValue(result.getResult());
                } else {
                    message.setValue(result.getMessage());
                }
                // Loading is cleared in every callback except onPreRequest, so it stops however
                // the request ends.
                loading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> _failureResponse) {
                // Casts the failure body to a raw BaseResponse to read its message; any other type
                // throws ClassCastException.
                message.setValue(((BaseResponse) _failureResponse.getResponse()).getMessage());
                loading.set(false);
            }
        });
        apiRequest.setObservable(ApiService.requestSmsOtp(phoneNumber));
        apiRequest.executeInBackground();
    }

    public MutableLiveData<OtpResponse> getResponse() {
        return response;
    }
}
