/*
 * Factory that returns the Context held by an AppModule, rejecting a null Context with
 * NullPointerException on every get call.
 */
package com.welsario.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppModule appModule;

  public ContextProvider(AppModule appModule) {
    this.appModule = appModule;
  }

  /**
   * Static equivalent of the constructor; each call builds a new provider around the given module.
   */
  public static ContextProvider create(AppModule appModule) {
    return new ContextProvider(appModule);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        appModule.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
