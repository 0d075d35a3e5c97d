/*
 * Sends an edited organization address to the server and exposes the outcome to the screen as
 * observable state. The caller hands a BUserOrganizationAddress to submitAddress, which runs
 * ApiService.updateOrganizationAddress in the background through an ApiRequest. The request's
 * callbacks switch the loading flag, publish a message and, on success only, set the success flag.
 * The UserOrganizationAddress held here is only stored and returned; submitAddress does not read
 * it.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

public class EditOrganizationAddressViewModel extends MViewModel {

    /**
     * Starts false; the callbacks set it true when the request is prepared and back to false on
     * each outcome.
     */
    private ObservableBoolean transparentLoading = new ObservableBoolean(false);
    private MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Set only to true and never cleared here, so an observer may see it again after reattaching.
     */
    private MutableLiveData<Boolean> success = new MutableLiveData<>();
    private UserOrganizationAddress organizationAddress;

    public UserOrganizationAddress getOrganizationAddress() {
        return organizationAddress;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    public void submitAddress(BUserOrganizationAddress address){

        ApiRequest<BaseResponse> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // LiveData.setValue must run on the main thread, so these callbacks rely on
                // ApiRequest delivering results there.
                message.setValue(response.getMessage());
                transparentLoading.set(false);
                success.setValue(true);
            }

            @Override
            public void onError(Throwable error) {
                transparentLoading.set(false);
                message.setValue(error.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                transparentLoading.set(false);
                // Expects the failure payload to be a BaseResponse, and shows that response's
                // message to the user.
                message.setValue(((BaseResponse) failure.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }
        });
        // The callback is attached before the observable is set and the request is executed, so no
        // outcome arrives without a handler.
        apiRequest.setObservable(ApiService.updateOrganizationAddress(address));
        apiRequest.executeInBackground();
    }

    public MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return message;
    }

    public void setOrganizationAddress(UserOrganizationAddress organizationAddress) {
        this.organizationAddress = organizationAddress;
    }
}
