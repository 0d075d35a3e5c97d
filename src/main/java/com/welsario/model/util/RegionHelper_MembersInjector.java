/*
 * Implements Dagger's MembersInjector for RegionHelper: it holds a provider of
 * NeighborhoodRepository and, on each injectMembers call, asks the provider for an instance and
 * writes it into the helper's regionBl field.
 */
package com.welsario.model.util;

import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionHelper_MembersInjector implements MembersInjector<RegionHelper> {
    private final Provider<NeighborhoodRepository> regionBlProvider;

    public RegionHelper_MembersInjector(Provider<NeighborhoodRepository> regionBlProvider) {
        this.regionBlProvider = regionBlProvider;
    }

    public static MembersInjector<RegionHelper> create(Provider<NeighborhoodRepository> regionBlProvider) {
        return new RegionHelper_MembersInjector(regionBlProvider);
    }

    @Override
    public void injectMembers(RegionHelper instance) {
        injectRegionBl(instance, regionBlProvider.get());
    }

    /**
     * Assigns the field directly, so regionBl must be visible from this package rather than
     * private.
     */
    public static void injectRegionBl(RegionHelper instance, NeighborhoodRepository regionBl) {
        instance.regionBl = regionBl;
    }
}
