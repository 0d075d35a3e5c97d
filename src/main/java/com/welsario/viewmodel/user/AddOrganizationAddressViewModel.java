/*
 * Holds the data for a UI that lists organization addresses and saves one, sending each request
 * through an ApiRequest that runs in the background. loadAddresses reports progress through the
 * inherited loading, success and error states, and publishes the fetched list with a placeholder
 * entry appended. saveAddress leaves those states alone. It toggles its own transparent-loading
 * flag and reports results through the message and saved-address LiveData. Observers reach all
 * results only through the getters.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BUserOrganizationAddress;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.OrganizationBaseAddress;
import com.welsario.model.view.UserOrganizationAddress;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.List;

public class AddOrganizationAddressViewModel extends MViewModel {

    private MutableLiveData<List<OrganizationBaseAddress>> addressListLiveData;
    private MutableLiveData<UserOrganizationAddress> addressLiveData;
    private MutableLiveData<String> messageLiveData;
    /**
     * Separate from the inherited loading state. Only saveAddress uses it: onPreRequest sets it to
     * true and every outcome callback clears it.
     */
    private ObservableBoolean transparentLoading;

    public AddOrganizationAddressViewModel() {
        addressListLiveData = new MutableLiveData<>();
        addressLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean(false);
    }

    public void loadAddresses() {
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<List<OrganizationBaseAddress>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrganizationBaseAddress>> response) {
                List<OrganizationBaseAddress> list = response.getResult();
                // Appends an entry with id -1 and empty strings to the server's list in place. The
                // published list is one item longer than the result; for example, 3 fetched
                // addresses become 4 items with this entry last.
                list.add(new OrganizationBaseAddress(-1, "", "", "", ""));
                addressListLiveData.setValue(list);
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                setErrorState(throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                // The failure payload is cast to BaseResponse to read its message. Load failures
                // go to the view model's error state, not to messageLiveData.
                setErrorState(((BaseResponse)failureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.getOrganizationAddresses());
        apiRequest.executeInBackground();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    public void saveAddress(BUserOrganizationAddress address) {
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<UserOrganizationAddress>>() {
            @Override
            public void onSuccess(BaseResponse<UserOrganizationAddress> response) {
                // Each outcome clears the flag first, so the indicator stops whether the save
                // succeeds, errors or fails.
                transparentLoading.set(false);
                // The message is set before the address, so message observers are notified before
                // addressLiveData changes.
                messageLiveData.setValue(response.getMessage());
                addressLiveData.setValue(response.getResult());
            }

            @Override
            public void onError(Throwable throwable) {
                transparentLoading.set(false);
                // On error only the message changes, and addressLiveData keeps its previous value.
                messageLiveData.setValue(throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                transparentLoading.set(false);
                messageLiveData.setValue(((BaseResponse)failureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }
        });
        apiRequest.setObservable(ApiService.saveOrganizationAddress(address));
        apiRequest.executeInBackground();
    }

    /**
     * Returns the mutable LiveData itself, so callers can also set values on it.
     */
    public MutableLiveData<List<OrganizationBaseAddress>> getAddressListLiveData() {
        return addressListLiveData;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData<UserOrganizationAddress> getAddressLiveData() {
        return addressLiveData;
    }

}
