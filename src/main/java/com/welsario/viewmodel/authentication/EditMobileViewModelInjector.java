package com.welsario.viewmodel.authentication;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class EditMobileViewModelInjector implements MembersInjector<EditMobileViewModel> {
  public static void injectRepository(EditMobileViewModel instance, AppRepository repository) {
    instance.repository = repository;
  }
}
