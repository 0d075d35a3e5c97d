/*
 * Wraps each data-layer repository in the matching com.welsario.repository type. Each method only
 * calls a constructor, so every call returns a new wrapper around the object passed in.
 */
package com.welsario.di2;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;

public class AdapterFactories {

    /**
     * Returns the com.welsario.repository AppRepository, which is a different class from the
     * repository2 AppRepository built by UseCaseFactory.
     */
    public static AppRepository createServiceAdapter(
            com.welsario.data.repository.UserRepository authData) {
        return new AppRepository(authData);
    }
    
    public static NeighborhoodRepository createListAdapter(
            com.welsario.data.repository.NeighborhoodRepository locationData) {
        return new NeighborhoodRepository(locationData);
    }
    
    public static SearchInfoRepository createDetailAdapter(
            com.welsario.data.repository.SearchRepository searchData) {
        return new SearchInfoRepository(searchData);
    }
}
