/*
 * Gives an already built EditUserProfileViewModel its AppRepository, acting as a Dagger
 * MembersInjector. Each injectMembers call takes one value from the held provider and hands it to
 * the static setter.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserProfileInjector implements MembersInjector<EditUserProfileViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public EditUserProfileInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(EditUserProfileViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Assigns appRepository directly, without a null check.
   */
  public static void injectUserStore(EditUserProfileViewModel instance, AppRepository userStore) {
    instance.appRepository = userStore;
  }
}
