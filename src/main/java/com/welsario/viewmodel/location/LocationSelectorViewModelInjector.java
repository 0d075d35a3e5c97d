package com.welsario.viewmodel.location;

import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;

public final class LocationSelectorViewModelInjector implements MembersInjector<LocationSelectorViewModel> {
  public static void injectRepository(LocationSelectorViewModel instance,
      NeighborhoodRepository repository) {
    instance.repository = repository;
  }
}
