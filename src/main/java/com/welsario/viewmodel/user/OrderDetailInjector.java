/*
 * Gives an already built OrderDetailViewModel its AppRepository, acting as a Dagger
 * MembersInjector. Each injectMembers call reads the held provider once and passes the result to
 * the static setter.
 */
package com.welsario.viewmodel.user;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailInjector implements MembersInjector<OrderDetailViewModel> {
  private final Provider<AppRepository> userStoreProvider;

  public OrderDetailInjector(Provider<AppRepository> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public void injectMembers(OrderDetailViewModel instance) {
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * The repository goes into the sessionStore field, stored as passed.
   */
  public static void injectUserStore(OrderDetailViewModel instance, AppRepository userStore) {
    instance.sessionStore = userStore;
  }
}
