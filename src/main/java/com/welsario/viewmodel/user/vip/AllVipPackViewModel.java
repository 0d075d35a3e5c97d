/*
 * Fetches the full list of VIP packages and exposes it to the view through packs and the empty
 * flag. loadPacks builds an ApiRequest around ApiService.getVipPackages and runs it in the
 * background. Before the call, the callback enters loading state and clears empty. It then
 * publishes the whole response result when its package list passes MVariableValidator, and raises
 * empty otherwise. A failure response also counts as an empty but successful load; only a thrown
 * error moves the view model into error state, with the throwable's message.
 */
package com.welsario.viewmodel.user.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.AllVipPackResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.api.ApiService;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class AllVipPackViewModel extends MAndroidViewModel {

    /**
     * Holds the whole response result, not just its package list, so observers also get any other
     * fields the result carries.
     */
    private MutableLiveData<AllVipPackResponse> packs;
    private ObservableBoolean empty;

    public AllVipPackViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        packs = new MutableLiveData<>();
        empty = new ObservableBoolean(false);
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public MutableLiveData<AllVipPackResponse> getPacks() {
        return packs;
    }

    /**
     * Each call starts a new request; empty stays raised from an earlier load until onPreRequest
     * clears it.
     */
    public void loadPacks() {
        ApiRequest<BaseResponse<AllVipPackResponse>> request = new ApiRequest();
        request.setCallback(new MRequestable<BaseResponse<AllVipPackResponse>>() {
            @Override
            public void onSuccess(BaseResponse<AllVipPackResponse> response) {
                if (MVariableValidator.isValid(response.getResult().getPackages())) {
                    packs.setValue(response.getResult());
                } else {
                    empty.set(true);
                }
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                setErrorState(throwable.getMessage());
            }

            // A failure response is shown as an empty list rather than an error, so the screen
            // still leaves its loading state.
            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                setSuccessState();
                empty.set(true);
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
                empty.set(false);
            }
        });
        request.setObservable(ApiService.getVipPackages());
        request.executeInBackground();
    }

}
