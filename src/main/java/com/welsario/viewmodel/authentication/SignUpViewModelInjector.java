/*
 * Dagger members injector for SignUpViewModel. Each injectMembers call gets an AppRepository from
 * the provider and gives it to the static injectUserSessionStore, which assigns the view model's
 * userSessionStore field and can also be called directly with any repository.
 */
package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpViewModelInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<AppRepository> userSessionStoreProvider;

  public SignUpViewModelInjector(Provider<AppRepository> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  public static void injectUserSessionStore(SignUpViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
