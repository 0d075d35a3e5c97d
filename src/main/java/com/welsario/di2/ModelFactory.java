/*
 * Creates the five database repositories with no-argument constructors. Nothing is passed in or
 * cached, so every call returns a new, independent instance. The single-instance providers in this
 * package call these methods on each get(), so sharing a repository must be arranged by whoever
 * wraps those providers.
 */
package com.welsario.di2;

import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.NeighborhoodDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;

public class ModelFactory {

    public static CityDbRepository createCityDbRepository() {
        return new CityDbRepository();
    }
    
    public static NeighborhoodDbRepository createNeighborhoodDbRepository() {
        return new NeighborhoodDbRepository();
    }
    
    public static RecentNeighborhoodDbRepository createRecentNeighborhoodDbRepository() {
        return new RecentNeighborhoodDbRepository();
    }
    
    public static SessionDbRepository createSessionDbRepository() {
        return new SessionDbRepository();
    }
    
    public static UserDbRepository createUserDbRepository() {
        return new UserDbRepository();
    }
}
