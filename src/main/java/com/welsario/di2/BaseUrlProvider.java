/*
 * A stateless single instance that returns ApiConstants.getBaseUrl() as a String and throws
 * NullPointerException if that value is null.
 */
package com.welsario.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {
  private static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

  public static BaseUrlProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        ApiConstants.getBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
