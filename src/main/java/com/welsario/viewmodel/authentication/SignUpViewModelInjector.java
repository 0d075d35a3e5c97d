package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class SignUpViewModelInjector implements b_2<SignUpViewModel> {
  public static void injectUserSessionStore(SignUpViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
