package com.welsario.di2;

import android.content.Context;

import com.welsario.storage.prefs.UserPointPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a UserPointPreferences by passing the injected Context to
 * StoreFactory.createUserPointPreferences. CoordinatorProvider takes this type as its third input.
 */
public final class UserPointPreferencesProvider implements Factory<UserPointPreferences> {
  /**
   * This is read on every get() instead of being stored, so the Context is taken afresh for each
   * new preferences object.
   */
  private final Provider<Context> contextProvider;

  public UserPointPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UserPointPreferencesProvider create(Provider<Context> contextProvider) {
    return new UserPointPreferencesProvider(contextProvider);
  }

  @Override
  public UserPointPreferences get() {
    // A new store is returned on every call. The null check cannot fail while StoreFactory only
    // uses new.
    return Preconditions.checkNotNull(
        StoreFactory.createUserPointPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
