/*
 * Builds the two com.welsario.repository2 objects from local stores. The coordinator combines
 * neighborhood data with UserPointPreferences. The pipeline combines session, user and city
 * repositories with BackgroundPreferences and OrderPreferences. Both are plain constructor calls,
 * so each call returns a new object, and passing the same store instances is up to the caller.
 */
package com.welsario.di2;

import com.welsario.repository2.AppRepository;
import com.welsario.repository2.NeighborhoodRepository;
import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.NeighborhoodDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.storage.prefs.BackgroundPreferences;
import com.welsario.storage.prefs.OrderPreferences;
import com.welsario.storage.prefs.UserPointPreferences;

public class UseCaseFactory {

    /**
     * Arguments go straight to the constructor in the same order. CoordinatorProvider fetches them
     * in this order.
     */
    public static NeighborhoodRepository createCoordinator(
            NeighborhoodDbRepository neighborhoodModel,
            RecentNeighborhoodDbRepository recentModel,
            UserPointPreferences settingsStore) {
        return new NeighborhoodRepository(neighborhoodModel, recentModel, settingsStore);
    }
    
    /**
     * This takes five stores in a fixed order: session, user, city, background, order.
     * PipelineProvider relies on that order, because it passes its providers' results
     * positionally.
     */
    public static AppRepository createPipeline(
            SessionDbRepository sessionModel,
            UserDbRepository userModel,
            CityDbRepository cityModel,
            BackgroundPreferences backgroundStore,
            OrderPreferences orderStore) {
        return new AppRepository(sessionModel, userModel, cityModel, backgroundStore, orderStore);
    }
}
