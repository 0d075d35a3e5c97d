/*
 * Dagger members injector for SignInViewModel: injectMembers pulls one AppRepository from the
 * provider and passes it to the static injectUserSessionStore, which sets the view model's
 * package-private userSessionStore field used later to save the session and user.
 */
package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInViewModelInjector implements MembersInjector<SignInViewModel> {
  private final Provider<AppRepository> userSessionStoreProvider;

  public SignInViewModelInjector(Provider<AppRepository> userSessionStoreProvider) {
    this.userSessionStoreProvider = userSessionStoreProvider;
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    injectUserSessionStore(instance, userSessionStoreProvider.get());
  }

  public static void injectUserSessionStore(SignInViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
