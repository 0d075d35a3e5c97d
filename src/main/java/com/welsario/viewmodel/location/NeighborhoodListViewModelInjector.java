/*
 * Dagger members injector for NeighborhoodListViewModel. injectMembers takes a
 * NeighborhoodRepository from the provider on every call. It passes that repository to the static
 * setter, which assigns the view model's package-private repository field directly.
 */
package com.welsario.viewmodel.location;

import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NeighborhoodListViewModelInjector implements MembersInjector<NeighborhoodListViewModel> {
  private final Provider<NeighborhoodRepository> repositoryProvider;

  public NeighborhoodListViewModelInjector(Provider<NeighborhoodRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(NeighborhoodListViewModel instance) {
    // A new provider lookup per call; sharing between instances depends on the provider's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(NeighborhoodListViewModel instance,
      NeighborhoodRepository repository) {
    instance.repository = repository;
  }
}
