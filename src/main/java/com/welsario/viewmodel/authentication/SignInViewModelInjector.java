package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class SignInViewModelInjector implements MembersInjector<SignInViewModel> {
  public static void injectUserSessionStore(SignInViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
