package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class MainViewModelInjector implements b_2<MainViewModel> {
  public static void injectRepository(MainViewModel instance, AppRepository repository) {
    instance.userRepository = repository;
  }
}
