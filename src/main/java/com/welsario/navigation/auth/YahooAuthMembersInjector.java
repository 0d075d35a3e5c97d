/*
 * Sets YahooAuthFragment's sessionStore field to an AppRepository taken from a Dagger provider,
 * either through the instance method or the static helper.
 */
package com.welsario.navigation.auth;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YahooAuthMembersInjector implements MembersInjector<YahooAuthFragment> {
  private final Provider<AppRepository> sessionStoreProvider;

  public YahooAuthMembersInjector(Provider<AppRepository> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public void injectMembers(YahooAuthFragment instance) {
    // Asks the provider for a repository on each injection, so the scope set on the provider
    // decides whether instances are shared.
    injectSessionStore(instance, sessionStoreProvider.get());
  }


    public static void injectSessionStore(YahooAuthFragment instance, AppRepository sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
