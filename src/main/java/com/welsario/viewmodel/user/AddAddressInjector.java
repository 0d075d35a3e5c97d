/*
 * Gives an already built AddAddressViewModel its AppRepository, acting as a Dagger MembersInjector
 * that reads the provider on each injection.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressInjector implements MembersInjector<AddAddressViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public AddAddressInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(AddAddressViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Static, so callers can set the field without a provider. The argument goes into cityRepository
   * unchecked, so a null argument leaves the field null.
   */
  public static void injectUserStore(AddAddressViewModel instance, AppRepository userStore) {
    instance.cityRepository = userStore;
  }
}
