/*
 * Gives callers one access point for app-start and user data. initApp sends the init request to
 * the remote API in the background and reports back through the given callback. Every other method
 * delegates directly to the local AppRepository for cities, session, user, background and order
 * ids. No state is held beyond the two injected sources.
 */
package com.welsario.data.repository;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.data.util.ApiRequest;
import com.welsario.model.request.body.AppInit;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.Background;
import com.welsario.repository2.AppRepository;

import ir.ma7.peach2.net.web.api.MRequestable;

import java.util.List;

public class UserRepository {

    private GeneralApi api;
    private AppRepository localSource;

    public UserRepository(GeneralApi api, AppRepository localSource) {
        this.api = api;
        this.localSource = localSource;
    }

    /**
     * Returns immediately; the response or error arrives later through requestable. The callback
     * and observable are set before executeInBackground starts the request.
     */
    public void initApp(AppInit initInfo, MRequestable<BaseResponse<AppInitResponse>> requestable) {
        ApiRequest<BaseResponse<AppInitResponse>> apiRequest = new ApiRequest<>();
        apiRequest.setCallback(requestable);
        apiRequest.setObservable(api.initApp(initInfo));
        apiRequest.executeInBackground();
    }

    public Background getBackground() {
        return localSource.getBackground();
    }

    /**
     * Each call wraps a single synchronous read in a new LiveData set once with setValue, so it
     * does not update when saved cities change. Because setValue is used, the call must be made on
     * the main thread.
     */
    public MutableLiveData<List<City>> getCities() {
        MutableLiveData<List<City>> liveData = new MutableLiveData<>();
        liveData.setValue(localSource.getCities());
        return liveData;
    }

    public City getCurrentCity() {
        return localSource.getCurrentCity();
    }

    /**
     * The session token is stored and read under the local source's uncommented-order-id value, so
     * getSessionToken and setSessionToken share that single slot.
     */
    public String getSessionToken() {
        return localSource.getUncommentedOrderId();
    }

    public boolean hasDelayedOrder(String orderId) {
        return localSource.hasDelayedOrder(orderId);
    }
    public void setSessionToken(String token) {
        localSource.setUncommentedOrderId(token);
    }
    public void addDelayedOrder(String orderId) {
        localSource.addDelayedOrder(orderId);
    }

    public boolean saveSession(Session initApp) {
        return localSource.saveSession(initApp);
    }

    public boolean saveUser(User user) {
        return localSource.saveUser(user);
    }

    public void clearUserData() {
        localSource.clearUser();
    }

    public void saveCities(List<City> cities) {
        localSource.saveCities(cities);
    }

    public City getCity(String cityId) {
        return localSource.getCity(cityId);
    }

    public void saveBackground(Background background) {
        localSource.saveBackground(background);
    }
}
