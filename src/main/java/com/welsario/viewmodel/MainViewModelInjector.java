/*
 * Dagger members injector that assigns one AppRepository, taken fresh from its provider on each
 * injection, to the userRepository field of a MainViewModel.
 */
package com.welsario.viewmodel;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainViewModelInjector implements MembersInjector<MainViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public MainViewModelInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MainViewModel instance, AppRepository repository) {
    // Writes the package-visible field directly, so the field cannot become private while this
    // setter exists.
    instance.userRepository = repository;
  }
}
