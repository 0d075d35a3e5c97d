/*
 * Dagger members injector for EditMobileViewModel: injectMembers takes one AppRepository from the
 * provider and hands it to the static injectRepository, which writes it straight into the view
 * model's repository field and can also be called directly.
 */
package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditMobileViewModelInjector implements MembersInjector<EditMobileViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public EditMobileViewModelInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(EditMobileViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EditMobileViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
