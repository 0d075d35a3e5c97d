package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class MobileVerificationViewModelInjector
    implements MembersInjector<MobileVerificationViewModel> {
  public static void injectRepository(
      MobileVerificationViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
