/*
 * Dagger factory that supplies the data-layer NeighborhoodRepository. get passes a RegionApi and a
 * com.welsario.repository2.NeighborhoodRepository, both drawn from providers, to
 * PresenterFactory.createListPresenter.
 */
package com.welsario.di2;

import com.welsario.data.remote.wish.RegionApi;
import com.welsario.data.repository.NeighborhoodRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NeighborhoodRepositoryFactory implements Factory<NeighborhoodRepository> {
    private final Provider<RegionApi> primaryProvider;
    /**
     * A different type from the one this factory returns, despite the shared simple name, hence
     * the fully qualified name.
     */
    private final Provider<com.welsario.repository2.NeighborhoodRepository> secondaryProvider;

    public NeighborhoodRepositoryFactory(Provider<RegionApi> primaryProvider, Provider<com.welsario.repository2.NeighborhoodRepository>
            secondaryProvider) {

        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static NeighborhoodRepositoryFactory create(Provider<RegionApi> primaryProvider, Provider<com.welsario.repository2.NeighborhoodRepository>
            secondaryProvider) {
        return new NeighborhoodRepositoryFactory(primaryProvider, secondaryProvider);
    }

    @Override
    public NeighborhoodRepository get() {
        NeighborhoodRepository result;
        // Both providers are queried on every get call, so any scoping of the result depends on
        // the providers and PresenterFactory.
        result = PresenterFactory.createListPresenter(primaryProvider.get(), secondaryProvider.get());
        // A null result stops here with a NullPointerException rather than reaching the caller.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
