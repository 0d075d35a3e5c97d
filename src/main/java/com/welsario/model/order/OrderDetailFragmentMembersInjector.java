/*
 * Dagger members injector that takes an AppRepository from a provider and stores it in an
 * OrderDetailFragment's stateChecker field.
 */
package com.welsario.model.order;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<AppRepository> stateCheckerProvider;

  public OrderDetailFragmentMembersInjector(Provider<AppRepository> stateCheckerProvider) {
    this.stateCheckerProvider = stateCheckerProvider;
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // Calls the provider on every injection, so scoping decides whether fragments share one
    // repository.
    injectStateChecker(instance, stateCheckerProvider.get());
  }

  public static void injectStateChecker(OrderDetailFragment instance, AppRepository stateChecker) {
    // Direct field write, so stateChecker must be visible from this package.
    instance.stateChecker = stateChecker;
  }
}
