/*
 * Runs two server requests for the basket screen and publishes their outcomes through LiveData
 * fields, which the screen reads through the getters. loadBasket reports progress through the base
 * class's loading and success states, while applyCampaignCode uses its own loadingObservable. Each
 * callback ends the loading state before it publishes anything, then publishes the result or, when
 * the response has none, the response's message. Publishing uses setValue, which LiveData accepts
 * only on the main thread.
 */
package com.welsario.viewmodel.restaurant;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.api.request.BasketRequester;
import com.welsario.api.request.CampaignRequester;
import com.welsario.model.request.param.PCampaign;
import com.welsario.model.response.CampaignCodeResponse;
import com.welsario.model.view.Basket;

import ir.ma7.peach2.viewmodel.MViewModel;

/**
 * The basket screen's data: the basket loaded from the server, the discount of a campaign code, the server's
 * messages and the loading state of a campaign check.
 */
public class BasketViewModel extends MViewModel {

    private MutableLiveData<Basket> basketObservable = new MutableLiveData<>();
    private MutableLiveData<CampaignCodeResponse> campaignCodeObservable = new MutableLiveData<>();
    private MutableLiveData<String> messageObservable = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingObservable = new MutableLiveData<>();

    public void loadBasket(String restaurantId) {
        setLoadingState();
        new BasketRequester().fetchBasket(restaurantId, response -> {
            setSuccessState();
            // A null response publishes nothing, although the success state is already set; a
            // response without a result publishes its message instead of a basket.
            if (response != null && response.getResult() != null) {
                basketObservable.setValue(response.getResult());
            } else if (response != null) {
                messageObservable.setValue(response.getMessage());
            }
        });
    }

    /** Checks the code with the server: its discount, or null (and the server's message) when it is refused. */
    public void applyCampaignCode(PCampaign campaign) {
        // Progress of the campaign check goes to this field only, not to the base class's loading
        // state that loadBasket uses.
        loadingObservable.setValue(true);
        new CampaignRequester(null).fetchCampaignCode(campaign, response -> {
            loadingObservable.setValue(false);
            if (response != null && response.getResult() != null) {
                campaignCodeObservable.setValue(response.getResult());
            } else {
                if (response != null) {
                    messageObservable.setValue(response.getMessage());
                }
                // Null is published even when the response itself is null, so observers always
                // learn that the check ended without a discount and can drop an earlier one; the
                // message is set only when a response arrived.
                campaignCodeObservable.setValue(null);
            }
        });
    }

    /**
     * The getters return the mutable holders themselves, so a caller can also set values on them.
     */
    public MutableLiveData<Basket> getBasketObservable() {
        return basketObservable;
    }

    public MutableLiveData<CampaignCodeResponse> getCampaignCodeObservable() {
        return campaignCodeObservable;
    }

    public MutableLiveData<String> getMessageObservable() {
        return messageObservable;
    }

    public MutableLiveData<Boolean> getLoadingObservable() {
        return loadingObservable;
    }
}
