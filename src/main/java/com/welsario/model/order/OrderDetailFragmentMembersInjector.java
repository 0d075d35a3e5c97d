package com.welsario.model.order;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
  public static void injectStateChecker(OrderDetailFragment instance, AppRepository stateChecker) {
    instance.stateChecker = stateChecker;
  }
}
