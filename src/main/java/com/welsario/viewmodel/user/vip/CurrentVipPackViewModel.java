/*
 * Loads the packages currently held, as a List of Package, and exposes them through packs and
 * empty. loadPacks wires an MRequestable callback to ApiService.getPackages and runs it in the
 * background. onPreRequest enters loading state and clears empty, and a result that passes
 * MVariableValidator is posted to packs. An invalid result or a failure response raises empty and
 * ends in success state. Only a thrown error moves to error state, here without a message.
 */
package com.welsario.viewmodel.user.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.Package;
import com.welsario.api.ApiService;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

public class CurrentVipPackViewModel extends MAndroidViewModel {

    private ObservableBoolean empty;
    private MutableLiveData<List<Package>> packs;

    public CurrentVipPackViewModel(Application application) {
        super(application);
        empty = new ObservableBoolean(false);
        packs = new MutableLiveData<>();
    }

    public ObservableBoolean getEmpty() {
        return empty;
    }

    public MutableLiveData<List<Package>> getPacks() {
        return packs;
    }

    public void loadPacks() {
        ApiRequest<BaseResponse<List<Package>>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<List<Package>>>() {
            @Override
            public void onSuccess(BaseResponse<List<Package>> response) {
                // Here the result is the list itself, so it is validated directly; when empty is
                // raised, packs keeps whatever value it held before.
                if (MVariableValidator.isValid(response.getResult())) {
                    packs.setValue(response.getResult());
                } else {
                    empty.set(true);
                }
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                setErrorState();
            }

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
        request.setObservable(ApiService.getPackages());
        request.executeInBackground();
    }

}
