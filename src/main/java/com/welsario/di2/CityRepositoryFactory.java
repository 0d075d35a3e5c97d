/*
 * Dagger factory that supplies a UserRepository. get builds it by passing a GeneralApi and an
 * AppRepository, taken from the two providers, to PresenterFactory.createAuthPresenter.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.GeneralApi;
import com.welsario.data.repository.UserRepository;
import com.welsario.repository2.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityRepositoryFactory implements Factory<UserRepository> {
    private final Provider<GeneralApi> primaryProvider;
    private final Provider<AppRepository> secondaryProvider;

    public CityRepositoryFactory(Provider<GeneralApi> primaryProvider, Provider<AppRepository> secondaryProvider) {

        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static CityRepositoryFactory create(Provider<GeneralApi> primaryProvider, Provider<AppRepository>
            secondaryProvider) {
        return new CityRepositoryFactory(primaryProvider, secondaryProvider);
    }

    @Override
    public UserRepository get() {
        // Each call asks both providers again and calls PresenterFactory again; nothing is cached
        // in this class.
        UserRepository result;
        result = PresenterFactory.createAuthPresenter(primaryProvider.get(), secondaryProvider.get());
        // Throws NullPointerException with this message if the factory method returned null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
