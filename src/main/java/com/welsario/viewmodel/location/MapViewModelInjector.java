package com.welsario.viewmodel.location;

import com.welsario.repository.SearchInfoRepository;

import dagger.MembersInjector;

public final class MapViewModelInjector implements MembersInjector<MapViewModel> {
  public static void injectMapRepository(MapViewModel instance,
      SearchInfoRepository mapRepository) {
    instance.mapRepository = mapRepository;
  }
}
