package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class SplashViewModelInjector implements MembersInjector<SplashViewModel> {
  public static void injectRepository(SplashViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
