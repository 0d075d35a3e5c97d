/*
 * Dagger members injector that sets OtpRegisterViewModel's sessionStore field from the
 * AppRepository provider. The field is assigned directly, so it must be visible in this package.
 */
package com.welsario.viewmodel.otp;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtpRegisterViewModelInjector implements MembersInjector<OtpRegisterViewModel> {
  private final Provider<AppRepository> generalBlProvider;

  public OtpRegisterViewModelInjector(Provider<AppRepository> generalBlProvider) {
    this.generalBlProvider = generalBlProvider;
  }

  @Override
  public void injectMembers(OtpRegisterViewModel instance) {
    injectGeneralBl(instance, generalBlProvider.get());
  }

  public static void injectGeneralBl(OtpRegisterViewModel instance, AppRepository generalBl) {
    instance.sessionStore = generalBl;
  }
}
