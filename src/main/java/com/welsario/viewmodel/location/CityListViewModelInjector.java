/*
 * Dagger members injector for CityListViewModel. injectMembers asks the provider for an
 * AppRepository on each call. It then hands that repository to the static setter, which writes the
 * view model's package-private field directly.
 */
package com.welsario.viewmodel.location;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CityListViewModelInjector implements MembersInjector<CityListViewModel> {
  private final Provider<AppRepository> cityRepositoryProvider;

  public CityListViewModelInjector(Provider<AppRepository> cityRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public void injectMembers(CityListViewModel instance) {
    // Each call asks the provider anew, so whether view models share one repository depends on the
    // provider's scope.
    injectCityRepository(instance, cityRepositoryProvider.get());
  }

  public static void injectCityRepository(CityListViewModel instance,
      AppRepository cityRepository) {
    instance.cityRepository = cityRepository;
  }
}
