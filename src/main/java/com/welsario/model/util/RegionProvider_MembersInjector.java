/*
 * Sets RegionProvider's two injected fields, generalBl and regionBl, from Dagger providers.
 * injectMembers takes one instance from each provider and assigns it to the field directly. Direct
 * assignment requires those fields to be visible to this class, which shares RegionProvider's
 * package. The static inject methods can also set a single field on its own, apart from a full
 * injectMembers pass.
 */
package com.welsario.model.util;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionProvider_MembersInjector implements MembersInjector<RegionProvider> {
    private final Provider<AppRepository> generalBlProvider;

    private final Provider<NeighborhoodRepository> regionBlProvider;

    public RegionProvider_MembersInjector(Provider<AppRepository> generalBlProvider,
            Provider<NeighborhoodRepository> regionBlProvider) {
        this.generalBlProvider = generalBlProvider;
        this.regionBlProvider = regionBlProvider;
    }

    @Override
    public void injectMembers(RegionProvider instance) {
        // The providers are asked at injection time, so whether each call yields a new or a shared
        // repository depends on how each provider is bound.
        injectGeneralBl(instance, generalBlProvider.get());
        injectRegionBl(instance, regionBlProvider.get());
    }

    public static void injectGeneralBl(RegionProvider instance, AppRepository generalBl) {
        instance.generalBl = generalBl;
    }

    public static void injectRegionBl(RegionProvider instance, NeighborhoodRepository regionBl) {
        instance.regionBl = regionBl;
    }
}
