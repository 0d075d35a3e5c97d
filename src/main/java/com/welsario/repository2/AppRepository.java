/*
 * Puts local storage behind one class. Cities, the user and the session go to database
 * repositories, while delayed-order ids, the uncommented order id and the background go to
 * SharedPreferences wrappers. All five collaborators come in through the constructor, and each
 * method uses exactly one of them.
 */
package com.welsario.repository2;

import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.storage.prefs.BackgroundPreferences;
import com.welsario.storage.prefs.OrderPreferences;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.model.view.Background;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.List;

public class AppRepository {
    private SessionDbRepository sessionDao;
    private UserDbRepository userDao;
    private CityDbRepository cityDao;
    private BackgroundPreferences backgroundPreferences;
    private OrderPreferences orderPreferences;

    public AppRepository(SessionDbRepository sessionDao, UserDbRepository userDao, CityDbRepository cityDao, BackgroundPreferences backgroundPreferences, OrderPreferences orderPreferences) {
        this.sessionDao = sessionDao;
        this.userDao = userDao;
        this.cityDao = cityDao;
        this.backgroundPreferences = backgroundPreferences;
        this.orderPreferences = orderPreferences;
    }

    /* City */
    public void saveCities(List<City> cities) {
        // resetDefaultCity is called first and saveCities second, so the new cities are written
        // after the reset has run.
        cityDao.resetDefaultCity();
        cityDao.saveCities(cities);
    }

    public List<City> getCities() {return cityDao.getAllCities();
    }

    public City getCity(String city_id) {
        return cityDao.getCityById(city_id);
    }

    public City getCurrentCity() {
        return cityDao.getDefaultCity(true);
    }

    /* Order */
    public boolean hasDelayedOrder(String orderId) {
        return orderPreferences.containsDelayedOrder(orderId);
    }

    public void addDelayedOrder(String orderId) {
        orderPreferences.addDelayedOrder(orderId);
    }

    public void setUncommentedOrderId(String orderId) {
        orderPreferences.setUncommentedOrderId(orderId);
    }

    public String getUncommentedOrderId() {
        return orderPreferences.getUncommentedOrderId();
    }

    /* User */
    public boolean saveUser(User user) {
        // A null user returns false before anything is cleared, so the stored user is kept.
        // Otherwise the existing users are cleared first, and the result of saveUser is returned.
        if (user == null) return false;
        userDao.clearUsers();

        return userDao.saveUser(user);
    }

    public void clearUser() {
        userDao.clearUsers();
    }

    /* Session */
    public boolean saveSession(Session session) {
        // The token is checked before clearSession runs. A session whose token fails
        // MVariableValidator returns false and leaves the current session in place, while a valid
        // one replaces the stored session.
        if (!MVariableValidator.isValid(session.getToken())) return false;
        sessionDao.clearSession();

        return sessionDao.saveSession(session);
    }

    /* Background */
    public void saveBackground(Background background) {
        backgroundPreferences.saveBackground(background);
    }

    public Background getBackground() {
        return backgroundPreferences.getBackground();
    }
}
