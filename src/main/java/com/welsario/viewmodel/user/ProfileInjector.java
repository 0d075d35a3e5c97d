/*
 * Gives an already built ProfileViewModel its AppRepository, acting as a Dagger MembersInjector.
 * Each injectMembers call reads the held provider once and passes the value to the static setter.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public ProfileInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Stores the argument in appRepository as passed.
   */
  public static void injectUserStore(ProfileViewModel instance, AppRepository userStore) {
    instance.appRepository = userStore;
  }
}
