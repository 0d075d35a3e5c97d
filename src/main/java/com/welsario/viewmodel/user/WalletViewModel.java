/*
 * Backs the wallet screen: it loads the current user and the bank gateways, and tops up credit by
 * amount or by gift code. Each action builds its own ApiRequest with an inline callback that posts
 * the response to its LiveData and copies any error text into the observable message. The two
 * loads share the screen's loading state through the userLoading and gatewayLoading flags and
 * updateStateIfIdle. The two top-ups only toggle isTransparentLoading and never change that state.
 */
package com.welsario.viewmodel.user;

import com.welsario.R;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.EventTracker;
import com.welsario.di.ComponentHolder;
import com.welsario.repository.AppRepository;
import com.welsario.model.request.body.BIncreaseByAmount;
import com.welsario.model.request.body.BIncreaseByCode;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.CurrentUserResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.BankGateway;
import com.welsario.api.ApiService;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

public class WalletViewModel extends MAndroidViewModel {

    private MutableLiveData<BaseResponse<CurrentUserResponse>> userLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<List<BankGateway>>> gatewaysLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<PaymentResponse>> paymentLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<PaymentResponse.Identifieres>> identifiersLiveData = new MutableLiveData<>();
    /**
     * Overlay flag for top-up requests, kept apart from the main loading state so loaded content
     * stays on screen.
     */
    private ObservableBoolean isTransparentLoading = new ObservableBoolean(false);
    /**
     * Holds the last error or server message from any request; each new one overwrites it.
     */
    private ObservableField<String> message = new ObservableField<>("");
    /**
     * True from a user load's onPreRequest until its callback returns, whichever way the request
     * ends.
     */
    private boolean userLoading;
    private boolean gatewayLoading;

    /**
     * Nothing in this class assigns it; the inject call in the constructor is what must supply it
     * before a user load succeeds.
     */
    AppRepository userStore;

    public WalletViewModel(Application application) {
        super(application);
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    // leaves the loading state only once both the user and the gateways have loaded
    private void updateStateIfIdle() {
        // Example: both loads start and the gateways answer first; userLoading is still true, so
        // the state stays loading until the user answer clears it. If only one load was started,
        // the other flag is already false.
        if (!userLoading && !gatewayLoading)
            setSuccessState();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return isTransparentLoading;
    }

    /**
     * Returns the shared message field that every request writes to.
     */
    public ObservableField<String> getMessage4() {
        return message;
    }

    public void loadGateways() {

        ApiRequest<BaseResponse<List<BankGateway>>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<List<BankGateway>>>() {
            @Override
            public void onSuccess(BaseResponse<List<BankGateway>> data) {
                gatewaysLiveData.setValue(data);
                // Each outcome clears the flag before the check, so a failed load also counts as
                // finished.
                gatewayLoading = false;
                updateStateIfIdle();
            }

            @Override
            public void onError(Throwable th) {
                gatewayLoading = false;
                message.set(th.getMessage());
                updateStateIfIdle();
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                gatewayLoading = false;
                // Assumes the failure carries a BaseResponse and shows its message.
                message.set(((BaseResponse) failure.getResponse()).getMessage());
                updateStateIfIdle();
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
                // The flag is raised here and cleared in every callback, and updateStateIfIdle
                // reads it there.
                gatewayLoading = true;
            }
        });

        request.setObservable(ApiService.getBankGateways());
        request.executeInBackground();
    }

    public MutableLiveData<BaseResponse<CurrentUserResponse>> getUserLiveData() {
        return userLiveData;
    }

    public MutableLiveData<BaseResponse<List<BankGateway>>> getGatewaysLiveData() {
        return gatewaysLiveData;
    }

    public MutableLiveData<BaseResponse<PaymentResponse>> getPaymentLiveData() {
        return paymentLiveData;
    }

    public MutableLiveData<BaseResponse<PaymentResponse.Identifieres>> getIdentifiersLiveData() {
        return identifiersLiveData;
    }

    public void increaseByAmount(BIncreaseByAmount body) {

        Context context = getApplication().getApplicationContext();
        AnalyticsEvent event = new AnalyticsEvent();
        // Logs a click event with the top-up category and the bank label, carrying the requested
        // pay amount, before the request is sent.
        event.setCategory("افزایش اعتبار");
        event.setLabel("از طریق بانک");
        event.setParameter(getString(R.string.event_param_amount), body.getPayAmount());
        EventTracker.trackClick(context, event);

        ApiRequest<BaseResponse<PaymentResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<PaymentResponse>>() {
            @Override
            public void onSuccess(BaseResponse<PaymentResponse> data) {
                // The payment response is posted whole for observers to read, and no message is
                // set on success.
                paymentLiveData.setValue(data);
                isTransparentLoading.set(false);
            }

            @Override
            public void onError(Throwable th) {
                isTransparentLoading.set(false);
                message.set(th.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                isTransparentLoading.set(false);
                message.set(((BaseResponse) failure.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                isTransparentLoading.set(true);
            }
        });
        request.setObservable(ApiService.increaseByAmount(body));
        request.executeInBackground();
    }

    public void loadCurrentUser() {

        ApiRequest<BaseResponse<CurrentUserResponse>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<CurrentUserResponse>>() {
            @Override
            public void onSuccess(BaseResponse<CurrentUserResponse> data) {
                // The user is stored and the session refreshed before the response is posted, so
                // observers run after both steps.
                userStore.saveUser(data.getResult().getUser());
                SessionProvider.getInstance().retrieveSession();
                userLiveData.setValue(data);
                userLoading = false;
                updateStateIfIdle();
            }

            @Override
            public void onError(Throwable th) {
                userLoading = false;
                message.set(th.getMessage());
                updateStateIfIdle();
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                userLoading = false;
                message.set(((BaseResponse) failure.getResponse()).getMessage());
                updateStateIfIdle();
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
                userLoading = true;
            }
        });

        request.setObservable(ApiService.getCurrentUser());
        request.executeInBackground();
    }

    public void increaseByCode(BIncreaseByCode body) {

        Context context = getApplication().getApplicationContext();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("افزایش اعتبار");
        event.setLabel("از طریق کد هدیه");
        // The gift code itself fills the event's amount parameter.
        event.setParameter(getString(R.string.event_param_amount), body.getCampaignCode());
        EventTracker.trackClick(context, event);

        ApiRequest<BaseResponse<PaymentResponse.Identifieres>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<PaymentResponse.Identifieres>>() {
            @Override
            public void onSuccess(BaseResponse<PaymentResponse.Identifieres> data) {
                identifiersLiveData.setValue(data);
                isTransparentLoading.set(false);
                // Unlike the amount top-up, success here also sets message to the server's text.
                message.set(data.getMessage());
            }

            @Override
            public void onError(Throwable th) {
                isTransparentLoading.set(false);
                message.set(th.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> failure) {
                isTransparentLoading.set(false);
                message.set(((BaseResponse) failure.getResponse()).getMessage());
            }

            @Override
            public void onPreRequest() {
                // Only the overlay flag is raised, so these requests never affect
                // updateStateIfIdle.
                isTransparentLoading.set(true);
            }
        });
        request.setObservable(ApiService.increaseByCode(body));
        request.executeInBackground();
    }


}
