package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class SplashViewModelInjector implements b_2<SplashViewModel> {
  public static void injectRepository(SplashViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
