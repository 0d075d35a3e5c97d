/*
 * Builds a BackgroundPreferences from a Context on each get() by passing the injected provider's
 * Context to StoreFactory.createBackgroundPreferences.
 */
package com.welsario.di2;

import android.content.Context;

import com.welsario.storage.prefs.BackgroundPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BackgroundPreferencesProvider implements Factory<BackgroundPreferences> {
  /**
   * This is read on every get() and never stored, so each result uses whatever Context the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public BackgroundPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BackgroundPreferencesProvider create(Provider<Context> contextProvider) {
    return new BackgroundPreferencesProvider(contextProvider);
  }

  @Override
  public BackgroundPreferences get() {
    // StoreFactory calls a constructor, so each get() returns a new BackgroundPreferences.
    return Preconditions.checkNotNull(
        StoreFactory.createBackgroundPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
