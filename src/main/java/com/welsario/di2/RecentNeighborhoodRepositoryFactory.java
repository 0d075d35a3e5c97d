/*
 * Dagger factory that supplies a SearchRepository by passing a RestaurantApi from its single
 * provider to PresenterFactory.createDetailPresenter.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.RestaurantApi;
import com.welsario.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentNeighborhoodRepositoryFactory implements Factory<SearchRepository> {
    private final Provider<RestaurantApi> primaryProvider;

    public RecentNeighborhoodRepositoryFactory(Provider<RestaurantApi> primaryProvider) {

        this.primaryProvider = primaryProvider;
    }

    public static RecentNeighborhoodRepositoryFactory create(Provider<RestaurantApi> primaryProvider
    ) {
        return new RecentNeighborhoodRepositoryFactory(primaryProvider);
    }

    @Override
    public SearchRepository get() {
        SearchRepository result;
        // The provider is asked on each get call; no instance is kept here.
        result = PresenterFactory.createDetailPresenter(primaryProvider.get());
        // A null from PresenterFactory becomes a NullPointerException with this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
