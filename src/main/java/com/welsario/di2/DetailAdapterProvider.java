/*
 * Wraps the data-layer SearchRepository from the injected provider in a com.welsario.repository
 * SearchInfoRepository, using AdapterFactories.createDetailAdapter.
 */
package com.welsario.di2;

import com.welsario.repository.SearchInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailAdapterProvider implements Factory<SearchInfoRepository> {
  /**
   * Despite the presenter name, this holds a data.repository SearchRepository.
   * PresenterFactory.createDetailPresenter builds that type from a RestaurantApi.
   */
  private final Provider<com.welsario.data.repository.SearchRepository> detailPresenterProvider;

  public DetailAdapterProvider(
      Provider<com.welsario.data.repository.SearchRepository> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  public static DetailAdapterProvider create(
      Provider<com.welsario.data.repository.SearchRepository> detailPresenterProvider) {
    return new DetailAdapterProvider(detailPresenterProvider);
  }

  @Override
  public SearchInfoRepository get() {
    // Each get() asks for a SearchRepository and wraps it in a new SearchInfoRepository. The null
    // check cannot fire while the adapter factory only calls new.
    return Preconditions.checkNotNull(
        AdapterFactories.createDetailAdapter(detailPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
