package com.welsario.di2;

import dagger.internal.Factory;

/**
 * A single instance that returns ApiConstants.getTimeoutSeconds() without the null check the other
 * providers apply.
 */
public final class TimeoutProvider implements Factory<Integer> {
  private static final TimeoutProvider INSTANCE = new TimeoutProvider();

  public static TimeoutProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public Integer get() {
    return ApiConstants.getTimeoutSeconds();
  }
}
