/*
 * Loads the user's package order history for the mode in displayMode and exposes it through orders
 * plus two empty flags. loadHistory reads displayMode when it builds the request, so the field
 * must be set before the call. A null result, or a package list rejected by MVariableValidator,
 * marks the history empty. Errors and failure responses become an error state only when
 * displayMode is 1 and otherwise end quietly in success state. hideEmpty lets the view stop
 * emptyState from being raised, while the plain empty field still records it.
 */
package com.welsario.viewmodel.user.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.PackageHistoryResponse;
import com.welsario.model.view.PackageOrder;
import com.welsario.api.ApiService;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

public class HistoryVipPackViewModel extends MAndroidViewModel {

    /**
     * Passed to ApiService.getPackageHistory; the value 1 also decides that failures are shown as
     * errors instead of being swallowed.
     */
    public int displayMode = 0;
    private MutableLiveData<List<PackageOrder>> orders;
    public boolean empty;
    /**
     * emptyState drives the empty view; hideEmpty, when true, keeps an empty result from setting
     * emptyState but does not clear a value already set.
     */
    public ObservableBoolean emptyState, hideEmpty;

    public HistoryVipPackViewModel(Application application) {
        super(application);
        orders = new MutableLiveData<>();
        emptyState = new ObservableBoolean(false);
        hideEmpty = new ObservableBoolean(false);
    }

    public void loadHistory() {
        ApiRequest<BaseResponse<PackageHistoryResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<PackageHistoryResponse>>() {
            @Override
            public void onSuccess(BaseResponse<PackageHistoryResponse> response) {
                // The null check comes first so getPackages is never called on a missing result;
                // empty is set true here and is never reset to false.
                if (response.getResult() == null || !MVariableValidator.isValid(response.getResult().getPackages())) {
                    if (!hideEmpty.get())
                        emptyState.set(true);
                    empty = true;
                } else {
                    orders.setValue(response.getResult().getPackages());
                    emptyState.set(false);
                }
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                if (displayMode == 1) {
                    setErrorState(throwable.getMessage());
                } else {
                    setSuccessState();
                }
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                // The failure payload is cast to BaseResponse to read the server's message, which
                // is only shown when displayMode is 1.
                BaseResponse response = (BaseResponse) failureResponse.getResponse();
                String msg = response.getMessage();
                if (displayMode == 1) {
                    setErrorState(msg);
                } else {
                    setSuccessState();
                }
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        request.setObservable(ApiService.getPackageHistory(displayMode));
        request.executeInBackground();
    }

    public ObservableBoolean getEmptyState() {
        return emptyState;
    }

    public ObservableBoolean getHideEmpty() {
        return hideEmpty;
    }

    public MutableLiveData<List<PackageOrder>> getOrders() {
        return orders;
    }

}
