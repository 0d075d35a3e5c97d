/*
 * Dagger members injector that fills OtpLoginWithPasswordViewModel's sessionStore field. Each
 * injectMembers call takes a fresh value from the AppRepository provider and assigns it through
 * the static method.
 */
package com.welsario.viewmodel.otp;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtpLoginWithPasswordViewModelInjector implements MembersInjector<OtpLoginWithPasswordViewModel> {
  private final Provider<AppRepository> generalBlProvider;

  public OtpLoginWithPasswordViewModelInjector(Provider<AppRepository> generalBlProvider) {
    this.generalBlProvider = generalBlProvider;
  }

  @Override
  public void injectMembers(OtpLoginWithPasswordViewModel instance) {
    // get() is called on every injection, so the provider decides whether the repository is
    // shared.
    injectGeneralBl(instance, generalBlProvider.get());
  }

  public static void injectGeneralBl(OtpLoginWithPasswordViewModel instance, AppRepository generalBl) {
    instance.sessionStore = generalBl;
  }
}
