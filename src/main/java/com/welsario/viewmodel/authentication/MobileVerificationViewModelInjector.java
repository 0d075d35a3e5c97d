/*
 * Dagger members injector for MobileVerificationViewModel. Each injectMembers call asks the
 * provider for an AppRepository and passes it to the static injectRepository, which assigns the
 * view model's repository field and can also be used on its own with a given repository.
 */
package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MobileVerificationViewModelInjector
    implements MembersInjector<MobileVerificationViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public MobileVerificationViewModelInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(MobileVerificationViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(
      MobileVerificationViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
