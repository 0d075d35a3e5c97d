/*
 * Dagger members injector for OtpVerifyViewModel: each injectMembers call asks the provider for an
 * AppRepository and stores it in the instance's sessionStore field through the static
 * injectGeneralBl.
 */
package com.welsario.viewmodel.otp;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtpVerifyViewModelInjector implements MembersInjector<OtpVerifyViewModel> {
  private final Provider<AppRepository> generalBlProvider;

  public OtpVerifyViewModelInjector(Provider<AppRepository> generalBlProvider) {
    this.generalBlProvider = generalBlProvider;
  }

  @Override
  public void injectMembers(OtpVerifyViewModel instance) {
    injectGeneralBl(instance, generalBlProvider.get());
  }

  public static void injectGeneralBl(OtpVerifyViewModel instance, AppRepository generalBl) {
    instance.sessionStore = generalBl;
  }
}
