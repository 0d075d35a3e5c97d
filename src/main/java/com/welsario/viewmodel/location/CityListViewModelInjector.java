package com.welsario.viewmodel.location;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class CityListViewModelInjector implements MembersInjector<CityListViewModel> {
  public static void injectCityRepository(CityListViewModel instance,
      AppRepository cityRepository) {
    instance.cityRepository = cityRepository;
  }
}
