/*
 * Dagger members injector for LocationSelectorViewModel. injectMembers takes a
 * NeighborhoodRepository from the provider on every call. It passes that repository to the static
 * setter, which assigns the view model's package-private repository field directly.
 */
package com.welsario.viewmodel.location;

import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationSelectorViewModelInjector implements MembersInjector<LocationSelectorViewModel> {
  private final Provider<NeighborhoodRepository> repositoryProvider;

  public LocationSelectorViewModelInjector(Provider<NeighborhoodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(LocationSelectorViewModel instance) {
    // A new provider lookup per call; sharing between instances depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LocationSelectorViewModel instance,
      NeighborhoodRepository repository) {
    instance.repository = repository;
  }
}
