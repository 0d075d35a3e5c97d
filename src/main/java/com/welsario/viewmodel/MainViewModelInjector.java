package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class MainViewModelInjector implements MembersInjector<MainViewModel> {
  public static void injectRepository(MainViewModel instance, AppRepository repository) {
    instance.userRepository = repository;
  }
}
