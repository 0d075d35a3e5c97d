/*
 * Gives an already built UserReviewViewModel its AppRepository, acting as a Dagger
 * MembersInjector. Each injectMembers call reads the held provider once and hands the value to the
 * static setter.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserReviewInjector implements MembersInjector<UserReviewViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public UserReviewInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(UserReviewViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Static, so the field can be set without a provider. The argument lands in appRepository.
   */
  public static void injectUserStore(UserReviewViewModel instance, AppRepository userStore) {
    instance.appRepository = userStore;
  }
}
