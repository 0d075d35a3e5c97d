/*
 * A single instance that returns ApiConstants.isDebugEnabled() as-is, with none of the
 * checkNotNull guard that the other providers use.
 */
package com.welsario.di2;

import dagger.internal.Factory;

public final class DebugFlagProvider implements Factory<Boolean> {
  private static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

  public static DebugFlagProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean get() {
    return ApiConstants.isDebugEnabled();
  }
}
