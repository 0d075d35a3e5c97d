/*
 * Wraps the data-layer NeighborhoodRepository in a com.welsario.repository NeighborhoodRepository,
 * using AdapterFactories.createListAdapter.
 */
package com.welsario.di2;

import com.welsario.repository.NeighborhoodRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListAdapterProvider implements Factory<NeighborhoodRepository> {
  /**
   * Despite the presenter name, this holds the data.repository NeighborhoodRepository.
   * PresenterFactory.createListPresenter builds that type from a RegionApi and a repository2
   * NeighborhoodRepository.
   */
  private final Provider<com.welsario.data.repository.NeighborhoodRepository> listPresenterProvider;

  public ListAdapterProvider(
      Provider<com.welsario.data.repository.NeighborhoodRepository> listPresenterProvider) {
    this.listPresenterProvider = listPresenterProvider;
  }

  public static ListAdapterProvider create(
      Provider<com.welsario.data.repository.NeighborhoodRepository> listPresenterProvider) {
    return new ListAdapterProvider(listPresenterProvider);
  }

  @Override
  public NeighborhoodRepository get() {
    // Each call asks the provider for the inner repository and returns a new wrapper. The null
    // check cannot fire while the adapter factory only calls new.
    return Preconditions.checkNotNull(
        AdapterFactories.createListAdapter(listPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
