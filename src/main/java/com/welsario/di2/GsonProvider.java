/*
 * A stateless single instance that returns NetworkModule.provideGson() and throws
 * NullPointerException with the fixed message if that returns null.
 */
package com.welsario.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
  private static final GsonProvider INSTANCE = new GsonProvider();

  public static GsonProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        NetworkModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
