package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class SignInViewModelInjector implements b_2<SignInViewModel> {
  public static void injectUserSessionStore(SignInViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
