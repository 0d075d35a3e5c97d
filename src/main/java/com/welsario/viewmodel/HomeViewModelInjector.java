/*
 * Dagger members injector that fills the three repository fields of a HomeViewModel. injectMembers
 * pulls one instance from each provider in a fixed order: the AppRepository goes to
 * homeRepository, the SearchInfoRepository to locationRepository, and the NeighborhoodRepository
 * to neighborhoodRepository. The static setters can also be called directly to set one field
 * without the providers.
 */
package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<SearchInfoRepository> dataSourceProvider;

  private final Provider<NeighborhoodRepository> settingsProvider;

  public HomeViewModelInjector(Provider<AppRepository> repositoryProvider,
      Provider<SearchInfoRepository> dataSourceProvider,
      Provider<NeighborhoodRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each injection calls get() again, so whether view models share repository instances depends
    // on how the providers are scoped.
    injectRepository(instance, repositoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectRepository(HomeViewModel instance, AppRepository repository) {
    instance.homeRepository = repository;
  }

  public static void injectDataSource(HomeViewModel instance, SearchInfoRepository dataSource) {
    // The method name and the target field differ: the data-source argument lands in
    // locationRepository.
    instance.locationRepository = dataSource;
  }

  public static void injectSettings(HomeViewModel instance, NeighborhoodRepository settings) {
    instance.neighborhoodRepository = settings;
  }
}
