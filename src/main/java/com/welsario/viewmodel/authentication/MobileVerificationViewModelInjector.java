package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class MobileVerificationViewModelInjector
    implements b_2<MobileVerificationViewModel> {
  public static void injectRepository(
      MobileVerificationViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
