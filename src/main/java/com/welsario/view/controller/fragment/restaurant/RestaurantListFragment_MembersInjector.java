/*
 * Fills a RestaurantListFragment's two repository fields from Dagger providers. injectMembers
 * takes one value from each provider and passes it to a static setter that writes the field
 * directly, and either setter can also be called on its own.
 */
package com.welsario.view.controller.fragment.restaurant;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantListFragment_MembersInjector implements MembersInjector<RestaurantListFragment> {
  /**
   * Holds an AppRepository provider whose value goes into the fragment's cityRepository field.
   */
  private final Provider<AppRepository> cityRepositoryProvider;

  private final Provider<NeighborhoodRepository> neighborhoodRepositoryProvider;

  public RestaurantListFragment_MembersInjector(Provider<AppRepository> cityRepositoryProvider,
      Provider<NeighborhoodRepository> neighborhoodRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.neighborhoodRepositoryProvider = neighborhoodRepositoryProvider;
  }

  @Override
  public void injectMembers(RestaurantListFragment instance) {
    // Each injection calls get() on the provider again, so what instance arrives depends on that
    // provider's binding.
    injectCityRepository(instance, cityRepositoryProvider.get());
    injectNeighborhoodRepository(instance, neighborhoodRepositoryProvider.get());
  }

  public static void injectCityRepository(RestaurantListFragment instance,
      AppRepository cityRepository) {
    // Direct assignment requires the field to be non-private and visible from this package.
    instance.cityRepository = cityRepository;
  }

  public static void injectNeighborhoodRepository(RestaurantListFragment instance,
      NeighborhoodRepository neighborhoodRepository) {
    instance.neighborhoodRepository = neighborhoodRepository;
  }
}
