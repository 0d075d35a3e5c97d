/*
 * Backs a package payment screen: it loads the user's cache balance and the list of bank gateways,
 * checks campaign codes for a package, and submits payments. The balance and gateway requests each
 * keep their own loading flag. updateLoadingState holds the view model in loading state while
 * either request is in flight and switches to success only when both have finished, whatever their
 * outcome. Campaign checks and payments leave that state alone: campaign checks run with no
 * indicator, and payments toggle transparentLoading instead. Error texts from campaign and payment
 * calls all go to the shared message LiveData.
 */
package com.welsario.viewmodel.user.vip;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableBoolean;

import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.BPackagePayment;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.response.PackPaymentResponse;
import com.welsario.model.view.BankGateway;
import com.welsario.api.ApiService;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

public class VipPaymentViewModel extends MAndroidViewModel {

    /**
     * One flag per startup request; both start false, so updateLoadingState reports success until
     * a request has begun.
     */
    private boolean userLoading, gatewayLoading;
    /**
     * Mirrors the last balance posted to balanceLive so it can be read synchronously through
     * getCacheBalance2; it stays 0 until loadBalance succeeds.
     */
    private int cacheBalance = 0;
    private MutableLiveData<Integer> balanceLive;
    private MutableLiveData<List<BankGateway>> gateways;
    private MutableLiveData<BaseResponse<PackPaymentResponse>> paymentResult;
    private MutableLiveData<CampaignCodeResponse> campaignResult;
    private MutableLiveData<Boolean> processing;
    private MutableLiveData<String> message;
    private ObservableBoolean transparentLoading;

    public VipPaymentViewModel(Application application) {
        super(application);
        balanceLive = new MutableLiveData<>();
        gateways = new MutableLiveData<>();
        paymentResult = new MutableLiveData<>();
        campaignResult = new MutableLiveData<>();
        processing = new MutableLiveData<>();
        message = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean(false);
    }

    /**
     * Example: if loadBalance finishes while loadGateways is still pending, userLoading is false
     * but gatewayLoading is true, so the state stays loading; only the second completion reaches
     * setSuccessState.
     */
    private void updateLoadingState() {
        if (userLoading || gatewayLoading) {
            setLoadingState();
        } else {
            setSuccessState();
        }
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    public int getCacheBalance2() {
        return cacheBalance;
    }

    public MutableLiveData<Integer> getBalanceLive() {
        return balanceLive;
    }

    public MutableLiveData<List<BankGateway>> getGateways() {
        return gateways;
    }

    public void loadGateways() {
        ApiRequest request = new ApiRequest();
        request.setCallback(new MRequestable<BaseResponse<List<BankGateway>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BankGateway>> response) {
                // The gateway list is posted without any validity check, so observers must handle
                // whatever the result holds.
                gateways.setValue(response.getResult());
                gatewayLoading = false;
                updateLoadingState();
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors and failure responses only clear the flag, so a failed gateway load ends
                // in success state and leaves gateways unchanged.
                gatewayLoading = false;
                updateLoadingState();
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                gatewayLoading = false;
                updateLoadingState();
            }

            @Override
            public void onPreRequest() {
                gatewayLoading = true;
                updateLoadingState();
            }
        });
        request.setObservable(ApiService.getBankGateways());
        request.executeInBackground();
    }

    public MutableLiveData<CampaignCodeResponse> getCampaignResult() {
        return campaignResult;
    }

    public MutableLiveData<BaseResponse<PackPaymentResponse>> getPaymentResult() {
        return paymentResult;
    }

    public MutableLiveData<Boolean> getProcessing() {
        return processing;
    }

    public MutableLiveData<String> getMessageData() {
        return message;
    }

    public void loadBalance() {
        ApiRequest<BaseResponse<CurrentUserResponse>> request = new ApiRequest();
        request.setCallback(new MRequestable<BaseResponse<CurrentUserResponse>>() {
            @Override
            public void onSuccess(BaseResponse<CurrentUserResponse> response) {
                // The balance is read twice from the same response: once for the LiveData and once
                // for the cached int behind getCacheBalance2.
                balanceLive.setValue(response.getResult().getUser().getCacheBalance());
                cacheBalance = response.getResult().getUser().getCacheBalance();
                userLoading = false;
                updateLoadingState();
            }

            @Override
            public void onError(Throwable throwable) {
                userLoading = false;
                updateLoadingState();
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                userLoading = false;
                updateLoadingState();
            }

            @Override
            public void onPreRequest() {
                userLoading = true;
                updateLoadingState();
            }
        });
        request.setObservable(ApiService.getCurrentUser());
        request.executeInBackground();
    }

    /**
     * Checks a campaign code against the given package. A server message is forwarded only when
     * MVariableValidator accepts it. On errors and failure responses campaignResult is set to
     * null, so observers can tell a rejected code from a returned result.
     */
    public void applyCampaignCode(String packageId, String code) {
        ApiRequest<BaseResponse<CampaignCodeResponse>> request = new ApiRequest();
        request.setCallback(new MRequestable<BaseResponse<CampaignCodeResponse>>() {
            @Override
            public void onSuccess(BaseResponse<CampaignCodeResponse> response) {
                if (MVariableValidator.isValid(response.getMessage())) message.setValue(response.getMessage());
                campaignResult.setValue(response.getResult());
            }

            @Override
            public void onError(Throwable throwable) {
                message.setValue(throwable.getMessage());
                campaignResult.setValue(null);
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                message.setValue(((BaseResponse) failureResponse.getResponse()).getMessage());
                campaignResult.setValue(null);
            }

            // Left empty: campaign checks show no loading indicator and do not change the loading
            // state.
            @Override
            public void onPreRequest() {

            }
        });
        request.setObservable(ApiService.getCampaignCode(packageId, code));
        request.executeInBackground();
    }

    /**
     * Submits a payment and posts the full response to paymentResult. transparentLoading is raised
     * before the request and lowered in the success, error and failure callbacks alike, so the
     * indicator covers only this call.
     */
    public void pay(BPackagePayment bPackagePayment) {
        ApiRequest request = new ApiRequest();
        request.setCallback(new MRequestable<BaseResponse<PackPaymentResponse>>() {
            @Override
            public void onSuccess(BaseResponse<PackPaymentResponse> response) {
                paymentResult.setValue(response);
                transparentLoading.set(false);
            }

            @Override
            public void onError(Throwable throwable) {
                transparentLoading.set(false);
                message.setValue(throwable.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failureResponse) {
                transparentLoading.set(false);
                // The failure payload is cast to BaseResponse to read its message, the same way as
                // in applyCampaignCode.
                message.setValue(((BaseResponse) failureResponse.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }
        });
        request.setObservable(ApiService.payPackage(bPackagePayment));
        request.executeInBackground();
    }

}
