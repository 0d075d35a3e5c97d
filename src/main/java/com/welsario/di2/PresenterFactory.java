/*
 * Builds the data.repository classes by pairing a Retrofit service interface with, where needed, a
 * repository2 object. These are the inner objects that AdapterFactories wraps. Each method calls a
 * constructor and keeps no state.
 */
package com.welsario.di2;

import com.welsario.repository2.AppRepository;
import com.welsario.repository2.NeighborhoodRepository;
import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.remote.wish.RestaurantApi;

public class PresenterFactory {

    /**
     * The GeneralApi and repository2 AppRepository come from AuthServiceProvider and
     * PipelineProvider.
     */
    public static com.welsario.data.repository.UserRepository createAuthPresenter(
            GeneralApi serviceApi, 
            AppRepository pipeline) {
        return new com.welsario.data.repository.UserRepository(serviceApi, pipeline);
    }
    
    /**
     * The RegionApi and repository2 NeighborhoodRepository come from BaseServiceProvider and
     * CoordinatorProvider.
     */
    public static com.welsario.data.repository.NeighborhoodRepository createListPresenter(
            RegionApi baseApi, 
            NeighborhoodRepository coordinator) {
        return new com.welsario.data.repository.NeighborhoodRepository(baseApi, coordinator);
    }
    
    /**
     * This one takes only a RestaurantApi and uses no local store.
     */
    public static com.welsario.data.repository.SearchRepository createDetailPresenter(
            RestaurantApi settingsApi) {
        return new com.welsario.data.repository.SearchRepository(settingsApi);
    }
}
