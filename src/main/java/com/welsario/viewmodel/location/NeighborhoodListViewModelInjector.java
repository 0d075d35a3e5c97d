package com.welsario.viewmodel.location;

import com.welsario.repository.NeighborhoodRepository;

import dagger.MembersInjector;

public final class NeighborhoodListViewModelInjector implements MembersInjector<NeighborhoodListViewModel> {
  public static void injectRepository(NeighborhoodListViewModel instance,
      NeighborhoodRepository repository) {
    instance.repository = repository;
  }
}
