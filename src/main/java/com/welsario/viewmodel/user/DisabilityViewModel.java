/*
 * Loads the list of disabilities and submits disability data, exposing each result through its own
 * LiveData. Each call builds a fresh ApiRequest with its own callback, so overlapping calls do not
 * share a callback. The transparent loading flag is set before each request and cleared in every
 * callback. The list load reports errors through the base error state, while the submit turns
 * every outcome into a BaseResponse on responseLiveData.
 */
package com.welsario.viewmodel.user;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.Disability;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MViewModel;

import java.util.List;
import java.util.Map;

public class DisabilityViewModel extends MViewModel {

    private MutableLiveData<BaseResponse<List<Disability>>> disabilityListLiveData;
    private MutableLiveData<BaseResponse> responseLiveData;
    private ObservableBoolean transparentLoading;

    public DisabilityViewModel() {
        disabilityListLiveData = new MutableLiveData<>();
        responseLiveData = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean(false);
    }

    public MutableLiveData<BaseResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    /**
     * Success, failure and error all end up on responseLiveData, so one observer handles every
     * outcome. An error is wrapped as a BaseResponse built from its message and false. A failure
     * body is assumed to be a BaseResponse.
     */
    public void submitDisability(Map<String, Object> disabilityData) {
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                transparentLoading.set(false);
                responseLiveData.setValue(response);
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                transparentLoading.set(false);
                responseLiveData.setValue(new BaseResponse(throwable.getMessage(), false));
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                transparentLoading.set(false);
                responseLiveData.setValue((BaseResponse) failureResponse.getResponse());
            }

            // Sets both the base loading state and the overlay flag. The success callback clears
            // the flag and sets the success state.
            @Override
            public void onPreRequest() {
                setLoadingState();
                transparentLoading.set(true);
            }
        });
        apiRequest.setObservable(ApiService.getLocationData(disabilityData));
        apiRequest.executeInBackground();
    }

    public MutableLiveData<BaseResponse<List<Disability>>> getDisabilityListLiveData() {
        return disabilityListLiveData;
    }

    /**
     * The list LiveData is set only on success. Errors and failures go to setErrorState with the
     * throwable's message or the server message, and the overlay is cleared in every case.
     */
    public void loadDisabilities() {
        ApiRequest apiRequest = new ApiRequest<>();
        apiRequest.setCallback(new MRequestable<BaseResponse<List<Disability>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Disability>> response) {
                transparentLoading.set(false);
                disabilityListLiveData.setValue(response);
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                String errorMessage = throwable.getMessage();
                setErrorState(errorMessage);
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                String errorMessage = ((BaseResponse) failureResponse.getResponse()).getMessage();
                setErrorState(errorMessage);
                transparentLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
                setLoadingState();
            }
        });
        apiRequest.setObservable(ApiService.getDisabilities());
        apiRequest.executeInBackground();
    }

}
