package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;
import com.welsario.repository.NeighborhoodRepository;
import com.welsario.repository.SearchInfoRepository;

import dagger.MembersInjector;

public final class HomeViewModelInjector implements MembersInjector<HomeViewModel> {
  public static void injectRepository(HomeViewModel instance, SearchInfoRepository repository) {
    instance.homeRepository = repository;
  }

  public static void injectDataSource(HomeViewModel instance, AppRepository dataSource) {
    instance.locationRepository = dataSource;
  }

  public static void injectSettings(HomeViewModel instance, NeighborhoodRepository settings) {
    instance.neighborhoodRepository = settings;
  }
}
