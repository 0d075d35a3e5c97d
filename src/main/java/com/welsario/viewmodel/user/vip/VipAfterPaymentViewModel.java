/*
 * Fetches one package order by the id in orderId and publishes the whole BaseResponse through
 * order. loadOrder reads orderId when it builds the request, so orderId must be set before the
 * call. A successful response is posted unchanged and ends in success state. Both thrown errors
 * and failure responses move into error state, a failure using the message of its BaseResponse.
 */
package com.welsario.viewmodel.user.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.PackageOrder;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class VipAfterPaymentViewModel extends MAndroidViewModel {

    /**
     * Read by loadOrder while building the request; set it before calling loadOrder.
     */
    public String orderId;
    public boolean paid;
    /**
     * Keeps the full response rather than only the order, so observers can read its message as
     * well as the PackageOrder.
     */
    private MutableLiveData<BaseResponse<PackageOrder>> order;

    public VipAfterPaymentViewModel(Application application) {
        super(application);
        order = new MutableLiveData<>();
    }

    public void loadOrder() {
        ApiRequest<BaseResponse<PackageOrder>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<PackageOrder>>() {
            @Override
            public void onSuccess(BaseResponse<PackageOrder> response) {
                order.setValue(response);
                setSuccessState();
            }

            @Override
            public void onError(Throwable throwable) {
                setErrorState(throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                BaseResponse response = (BaseResponse) failureResponse.getResponse();
                setErrorState(response.getMessage());
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        request.setObservable(ApiService.getPackageOrder(orderId));
        request.executeInBackground();
    }

    public MutableLiveData<BaseResponse<PackageOrder>> getOrder() {
        return order;
    }

}
