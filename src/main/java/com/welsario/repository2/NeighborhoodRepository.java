/*
 * Keeps neighborhood data and the user's chosen map point on the device. The neighborhood lists
 * for each city and the recent neighborhoods come from database repositories, and the point is
 * stored through UserPointPreferences. Saving passes a ResultCallback through to the database
 * layer, while reads return their results directly.
 */
package com.welsario.repository2;

import com.welsario.db.repository.NeighborhoodDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.storage.prefs.UserPointPreferences;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.RecentNeighborhood;
import com.welsario.model.view.MapCenter;
import com.welsario.view.util.ResultCallback;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.List;

public class NeighborhoodRepository {
    private NeighborhoodDbRepository neighborhoodDao;
    private RecentNeighborhoodDbRepository recentNeighborhoodDao;
    private UserPointPreferences userPointPreferences;

    public NeighborhoodRepository(NeighborhoodDbRepository neighborhoodDao, RecentNeighborhoodDbRepository recentNeighborhoodDao, UserPointPreferences userPointPreferences) {
        this.neighborhoodDao = neighborhoodDao;
        this.recentNeighborhoodDao = recentNeighborhoodDao;
        this.userPointPreferences = userPointPreferences;
    }

    public void saveNeighborhoods(List<Neighborhood> regions, String city_id, ResultCallback resultCallback) {
        // Both the list and the city id must pass MVariableValidator. Otherwise nothing is saved
        // and this method never invokes resultCallback, so a caller waiting on it gets no call.
        if (MVariableValidator.isValid(regions) && MVariableValidator.isValid(city_id)) {
            neighborhoodDao.saveNeighborhoods(regions, city_id, resultCallback);
        }
    }

    public List<Neighborhood> getNeighborhoods(String city_id) {
        return neighborhoodDao.getNeighborhoodsByCity(city_id);
    }

    public List<RecentNeighborhood> getRecentNeighborhoods(String city_id) {
        return recentNeighborhoodDao.getRecentNeighborhoods(city_id);
    }

    public MapCenter getUserLocation() {
        return userPointPreferences.getUserLocation();
    }

    public Neighborhood getNeighborhood(String regionId) {
        return neighborhoodDao.getDefaultNeighborhood(regionId);
    }

    public void saveUserLocation(MapCenter userLocation) {
        userPointPreferences.saveUserLocation(userLocation);
    }

    public void clearUserLocation() {
        // Passing null makes UserPointPreferences write empty strings for both coordinates instead
        // of removing the keys.
        userPointPreferences.saveUserLocation(null);
    }
}
