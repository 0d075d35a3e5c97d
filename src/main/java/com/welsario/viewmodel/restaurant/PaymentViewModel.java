/*
 * Backs a restaurant payment screen. Creating it loads the current basket's order items. Callers
 * can also list packages, price a package, and submit the payment. Each request builds an
 * ApiRequest, attaches an MRequestable callback, sets the ApiService observable and runs it in the
 * background. Callbacks publish results through the LiveData fields and toggle the two
 * ObservableBoolean flags. Error text from several requests goes to one shared messageLiveData, so
 * observers get the latest message whichever request produced it.
 */
package com.welsario.viewmodel.restaurant;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;

import com.welsario.api.ApiService;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.AnalyticsEvent;
import com.welsario.data.util.EventTracker;
import com.welsario.model.request.body.BPayment;
import com.welsario.model.request.param.PCheckPackage;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.response.OrderItemsResponse;
import com.welsario.model.response.PaymentResponse;
import com.welsario.model.util.BasketProvider;
import com.welsario.model.view.VipPackPrice;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

public class PaymentViewModel extends MAndroidViewModel {

    private MutableLiveData<BaseResponse<OrderItemsResponse>> orderItemsLiveData;
    private MutableLiveData<BaseResponse<PaymentResponse>> paymentLiveData;
    private MutableLiveData<BaseResponse<com.welsario.model.view.Package>> packageLiveData;
    private MutableLiveData<BaseResponse<VipPackPrice>> vipPackPriceLiveData;
    /**
     * Set to true only when the order-items request fails at the server level, never by pay or
     * checkPackage.
     */
    private MutableLiveData<Boolean> paymentFailed;
    private MutableLiveData<String> messageLiveData;
    /**
     * transparentLoading spans a pay request and packLoading spans a checkPackage request; each is
     * raised in onPreRequest and lowered in every terminal callback.
     */
    private ObservableBoolean transparentLoading, packLoading;

    public PaymentViewModel(Application application) {
        super(application);
        orderItemsLiveData = new MutableLiveData<>();
        paymentLiveData = new MutableLiveData<>();
        packageLiveData = new MutableLiveData<>();
        vipPackPriceLiveData = new MutableLiveData<>();
        paymentFailed = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        transparentLoading = new ObservableBoolean(false);
        packLoading = new ObservableBoolean(false);
        // Runs during construction, so order items start loading as soon as the model exists; with
        // no basket or an invalid basket id nothing is requested.
        loadBasketOrder();
    }

    public ObservableBoolean getIsTransparentLoading() {
        return transparentLoading;
    }

    public MutableLiveData<Boolean> getPaymentFailedLiveData() {
        return paymentFailed;
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }

    /**
     * Unlike the other requests, this one reports progress through the inherited loading, success
     * and error state helpers instead of its own flag.
     */
    private void loadOrderItems(String orderId) {
        ApiRequest<BaseResponse<OrderItemsResponse>> api = new ApiRequest<>();
        api.setCallback(new MRequestable<BaseResponse<OrderItemsResponse>>() {
            @Override
            public void onSuccess(BaseResponse<OrderItemsResponse> data) {
                orderItemsLiveData.setValue(data);
                setSuccessState();
            }

            @Override
            public void onError(Throwable t) {
                setErrorState(t.getMessage());
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
               // Assumes the failure payload is a BaseResponse; any other type makes this cast
               // throw inside the callback.
               messageLiveData.setValue(((BaseResponse) response.getResponse()).getMessage());
               paymentFailed.setValue(true);
            }

            @Override
            public void onPreRequest() {
                setLoadingState();
            }
        });
        api.setObservable(ApiService.getOrderItems(orderId));
        api.executeInBackground();
    }

    /**
     * Failure posts null so observers can tell a failed fetch from no fetch yet. Errors and
     * pre-request are ignored, so a thrown error leaves the LiveData unchanged and shows no
     * loading state.
     */
    public void loadPackages() {
        ApiRequest<BaseResponse<com.welsario.model.view.Package>> api = new ApiRequest<>();
        api.setCallback(new MRequestable<BaseResponse<com.welsario.model.view.Package>>() {
            @Override
            public void onSuccess(BaseResponse<com.welsario.model.view.Package> data) {
                packageLiveData.setValue(data);
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                packageLiveData.setValue(null);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onPreRequest() {

            }
        });
        api.setObservable(ApiService.getPackageList());
        api.executeInBackground();
    }

    public MutableLiveData<BaseResponse<VipPackPrice>> getVipPackPriceLiveData() {
        return vipPackPriceLiveData;
    }

    public MutableLiveData<BaseResponse<com.welsario.model.view.Package>> getPackageLiveData() {
        return packageLiveData;
    }

    public ObservableBoolean getPackLoading() {
        return packLoading;
    }

    public void loadBasketOrder() {
        // Fetches the basket twice, once for this null check and once for the id, so it relies on
        // BasketProvider returning the same basket both times.
        if (BasketProvider.getInstance().getBasket() == null) return;
        String basketId = BasketProvider.getInstance().getBasket().getId();
        if (MVariableValidator.isValid(basketId)) loadOrderItems(basketId);
    }

    public MutableLiveData<BaseResponse<OrderItemsResponse>> getOrderItemsLiveData() {
        return orderItemsLiveData;
    }

    public MutableLiveData<BaseResponse<PaymentResponse>> getPaymentLiveData() {
        return paymentLiveData;
    }

    /**
     * Needs a current basket: getBasket() is dereferenced without a check, unlike in
     * loadBasketOrder. The click is tracked before the request is sent, so an event is recorded
     * even if the payment later fails.
     */
    public void pay(BPayment requestBody) {
        Context context = getApplication().getApplicationContext();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setCategory("خرید از رستوران");
        event.setLabel(String.format("رستوران %s",
                BasketProvider.getInstance().getBasket().getRestaurantName()));
        // The tracked price is the basket total at the time of the call, not any amount returned
        // by the server.
        event.setPrice(BasketProvider.getInstance().getBasket().getTotalPrice());
        EventTracker.trackClick(context, event);
        ApiRequest<BaseResponse<PaymentResponse>> request =  new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<PaymentResponse>>() {
            @Override
            public void onSuccess(BaseResponse<PaymentResponse> data) {
                paymentLiveData.setValue(data);
                transparentLoading.set(false);
            }

            @Override
            public void onError(Throwable t) {
                // Transport errors surface the throwable's message here, whereas order-item errors
                // go to the inherited error state instead.
                messageLiveData.setValue(t.getMessage());
                transparentLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                messageLiveData.setValue(((BaseResponse<?>)response.getResponse()).getMessage());
                transparentLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                transparentLoading.set(true);
            }
        });
        request.setObservable(ApiService.pay(requestBody));
        request.executeInBackground();
    }

    public void checkPackage(PCheckPackage params) {
        ApiRequest<BaseResponse<VipPackPrice>> request = new ApiRequest<>();
        request.setCallback(new MRequestable<BaseResponse<VipPackPrice>>() {
            @Override
            public void onSuccess(BaseResponse<VipPackPrice> data) {
                vipPackPriceLiveData.setValue(data);
                // A successful response with a null result is treated as a rejection: the data is
                // still posted, and its server message is also shown.
                if(data.getResult() == null) messageLiveData.setValue(data.getMessage());
                packLoading.set(false);
            }

            @Override
            public void onError(Throwable t) {
                // On error no message is posted, only a null price, so observers must treat null
                // as "price unavailable".
                vipPackPriceLiveData.setValue(null);
                packLoading.set(false);
            }

            @Override
            public void onFail(MFailureResponse<?> response) {
                messageLiveData.setValue(((BaseResponse<?>)response.getResponse()).getMessage());
                vipPackPriceLiveData.setValue(null);
                packLoading.set(false);
            }

            @Override
            public void onPreRequest() {
                packLoading.set(true);
            }
        });
        request.setObservable(ApiService.checkPackage(params));
        request.executeInBackground();
    }
}
