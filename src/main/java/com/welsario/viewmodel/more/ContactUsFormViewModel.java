/*
 * Sends a contact-us form to the server in the background and shows the outcome through bindable
 * fields. Each submit call builds its own ApiRequest. That request's callback drives three pieces
 * of shared state: the loading flag, the message text and the response LiveData. The view reads
 * these through the getters rather than through return values.
 */
package com.welsario.viewmodel.more;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BContactUs;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

public class ContactUsFormViewModel extends MViewModel {
    /**
     * Set only in onSuccess, holding the server's BaseResponse as received.
     */
    private MutableLiveData<BaseResponse> response = new MutableLiveData<>();
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableField<String> message = new ObservableField<>("");

    public ObservableBoolean getIsTransparentLoading() {
        return loading;
    }

    public void submit(BContactUs contactUs) {
        ApiRequest<BaseResponse> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                // Errors and failures both show the same fixed error text; no server message is
                // used.
                message.set("خطا در ثبت بازخورد شما.");
            }

            @Override
            public void onPreRequest() {
                loading.set(true);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                // setValue must be called on the main thread, so this callback has to be delivered
                // there.
                response.setValue(result);
                message.set(result.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                loading.set(false);
                message.set("خطا در ثبت بازخورد شما.");
            }
        });
        apiRequest.setObservable(ApiService.contactUs(contactUs));
        apiRequest.executeInBackground();
    }

    public MutableLiveData<BaseResponse> getResponse() {
        return response;
    }


    public ObservableField<String> getFormMessage() {
        return message;
    }

}
