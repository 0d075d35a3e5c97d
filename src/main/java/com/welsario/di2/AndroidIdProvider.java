/*
 * Hands out the AppModule's Android ID, failing with NullPointerException if the module yields
 * null.
 */
package com.welsario.di2;

import dagger.internal.Preconditions;

public final class AndroidIdProvider {
  public static String provideAndroidId(AppModule appModule) {
    return Preconditions.checkNotNull(
        appModule.getAndroidId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
