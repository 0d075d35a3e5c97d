package com.welsario.model.order;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class OrderDetailFragmentMembersInjector implements b_2<OrderDetailFragment> {
  public static void injectStateChecker(OrderDetailFragment instance, AppRepository stateChecker) {
    instance.stateChecker = stateChecker;
  }
}
