package com.welsario.model.util;

import com.welsario.repository.NeighborhoodRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.di.ComponentHolder;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;

import javax.inject.Inject;

public class RegionHelper {
    @Inject
    NeighborhoodRepository regionBl;

    public RegionHelper() {
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    /**
     * A method to make room when user wants to select a neighborhood as default
     */
    public void clearDefaultNeighborhood() {
        RegionProvider regionProvider = RegionProvider.getInstance();
        if (regionProvider.getDefaultNeighborhood() != null) {
            regionProvider.getDefaultNeighborhood().setDefault(false);
            regionProvider.getDefaultNeighborhood().update();
        }
    }

    public void storeCityAsDefault(City city) {
        RegionProvider regionProvider = RegionProvider.getInstance();
        if (regionProvider.getDefaultCity() != null && !regionProvider.getDefaultCity().getId().equals(city.getId())) {
            regionProvider.getDefaultCity().setDefault(false);
            regionProvider.getDefaultCity().update();
            // then we have to make sure the previous default neighborhood is not default anymore
            clearDefaultNeighborhood();
        }
        regionBl.clearNeighborhoods();
        city.update();
    }

    public void storeNeighborhoodAsDefault(Neighborhood neighborhood) {
        clearDefaultNeighborhood();
        regionBl.clearNeighborhoods();
        neighborhood.update();
        // a neighborhood selected by user should be saved as recent
        RecentNeighborhoodDbRepository recentNeighborhoodDbRepository = new RecentNeighborhoodDbRepository();
        recentNeighborhoodDbRepository.saveRecentNeighborhood(neighborhood);
    }
}
