/*
 * Wraps a UserRepository passed in by the caller and forwards most calls to it. saveUser and
 * saveSession return false for null before reaching the store, and saveCities skips lists the
 * validator rejects.
 */
package com.welsario.repository;

import android.arch.lifecycle.MutableLiveData;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.model.request.body.AppInit;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.view.Background;
import com.welsario.data.repository.UserRepository;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MRequestable;

import java.util.List;

public class AppRepository {
    private UserRepository dataStore;

    public AppRepository(UserRepository dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Builds an AppInit from 0 and passes it on. The result reaches the caller through the
     * requestable, not through a return value.
     */
    public void initApp(MRequestable<BaseResponse<AppInitResponse>> requestable) {
        dataStore.initApp(new AppInit(0), requestable);
    }

    public Background getBackground() {
        return dataStore.getBackground();
    }

    public MutableLiveData<List<City>> getCities() {
        return dataStore.getCities();
    }

    public City getDefaultCity() {
        return dataStore.getCurrentCity();
    }

    public String getCurrentCityId() {
        return dataStore.getSessionToken();
    }

    public boolean saveSession(Session session) {
        // A null session returns false without touching the store, which is the same signal as a
        // failed save.
        if (session == null) return false;
        return dataStore.saveSession(session);
    }

    public boolean hasDelayedOrder(String orderId) {
        return dataStore.hasDelayedOrder(orderId);
    }

    public void addDelayedOrder(String orderId) {
        dataStore.addDelayedOrder(orderId);
    }

    public void setCurrentNeighborhoodId(String id) {
        dataStore.setSessionToken(id);
    }

    public boolean saveUser(User user) {
        // Uses the same null guard as saveSession, so false means either no user or a failed save.
        if (user == null) return false;
        return dataStore.saveUser(user);
    }

    public void clearSession() {
        dataStore.clearUserData();
    }

    public void saveCities(List<City> cities) {
        // Only lists that MVariableValidator.isValid accepts are written. Any other list is
        // dropped without notice.
        if (MVariableValidator.isValid(cities)) {
            dataStore.saveCities(cities);
        }
    }

    public City getCityById(String id) {
        return dataStore.getCity(id);
    }

    public void saveBackground(Background background) {
        dataStore.saveBackground(background);
    }
}
