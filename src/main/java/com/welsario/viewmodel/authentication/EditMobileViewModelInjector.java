package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class EditMobileViewModelInjector implements b_2<EditMobileViewModel> {
  public static void injectRepository(EditMobileViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
