package com.welsario.model.util;

import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.di.ComponentHolder;
import com.welsario.model.view.MapCenter;
import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;

import javax.inject.Inject;

/**
 * provider class for the city and neighborhood the user chose and the point picked on the map
 */
public class RegionProvider {

    private static RegionProvider regionProvider;
    private City defaultCity;
    private Neighborhood defaultNeighborhood;

    @Inject
    AppRepository generalBl;
    @Inject
    NeighborhoodRepository regionBl;

    private RegionProvider() {
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    public static synchronized RegionProvider getInstance() {
        if (regionProvider == null) {
            regionProvider = new RegionProvider();
        }
        return regionProvider;
    }

    /**
     * The stored default city; the same object is handed out while it stays the default,
     * so that a change made on it can be saved by its caller
     */
    public City getDefaultCity() {
        City city = generalBl.getDefaultCity();
        if (city == null || defaultCity == null || !defaultCity.getId().equals(city.getId())) {
            defaultCity = city;
        }
        return defaultCity;
    }

    /**
     * The stored default neighborhood of the default city, kept like the city
     */
    public Neighborhood getDefaultNeighborhood() {
        City city = getDefaultCity();
        Neighborhood neighborhood = city != null ? regionBl.getNeighborhoodById(city.getId()) : null;
        if (neighborhood == null || defaultNeighborhood == null || !defaultNeighborhood.getId().equals(neighborhood.getId())) {
            defaultNeighborhood = neighborhood;
        }
        return defaultNeighborhood;
    }

    public MapCenter getUserPoint() {
        return regionBl.getMapCenter();
    }

    /**
     * The user's point, else the center of the default neighborhood, else of the default city
     */
    public MapCenter forceGetLocationPoint() {
        MapCenter point = getUserPoint();
        if (point != null) return point;
        Neighborhood neighborhood = getDefaultNeighborhood();
        if (neighborhood != null) return neighborhood.getMapCenter();
        City city = getDefaultCity();
        if (city != null) return new MapCenter(city.getMapCenterLatitude(), city.getMapCenterLongitude());
        return null;
    }
}
