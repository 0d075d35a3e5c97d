/*
 * Gives an already built WalletViewModel its AppRepository, acting as a Dagger MembersInjector.
 * Each injectMembers call reads the held provider once and passes the value to the static setter.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletInjector implements MembersInjector<WalletViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public WalletInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Writes the argument straight into the userStore field, with no check.
   */
  public static void injectUserStore(WalletViewModel instance, AppRepository userStore) {
    instance.userStore = userStore;
  }
}
