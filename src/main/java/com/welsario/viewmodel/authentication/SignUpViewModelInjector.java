package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class SignUpViewModelInjector implements MembersInjector<SignUpViewModel> {
  public static void injectUserSessionStore(SignUpViewModel instance, AppRepository userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }
}
