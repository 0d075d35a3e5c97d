/*
 * Dagger members injector that assigns one AppRepository, taken from its provider on each
 * injection, to the package-visible repository field of a SplashViewModel.
 */
package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashViewModelInjector implements MembersInjector<SplashViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public SplashViewModelInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SplashViewModel instance, AppRepository repository) {
    // Direct field write; SplashViewModel's constructor triggers this through the component's
    // inject call.
    instance.repository = repository;
  }
}
