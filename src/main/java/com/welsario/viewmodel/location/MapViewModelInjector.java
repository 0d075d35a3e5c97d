/*
 * Dagger members injector for MapViewModel. injectMembers takes a SearchInfoRepository from the
 * provider on every call. The static setter then writes it into the view model's mapRepository
 * field.
 */
package com.welsario.viewmodel.location;

import com.welsario.repository.SearchInfoRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MapViewModelInjector implements MembersInjector<MapViewModel> {
  private final Provider<SearchInfoRepository> mapRepositoryProvider;

  public MapViewModelInjector(Provider<SearchInfoRepository> mapRepositoryProvider) {
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    // Each call asks the provider anew, so sharing depends on the provider's scope.
    injectMapRepository(instance, mapRepositoryProvider.get());
  }

  public static void injectMapRepository(MapViewModel instance,
      SearchInfoRepository mapRepository) {
    instance.mapRepository = mapRepository;
  }
}
