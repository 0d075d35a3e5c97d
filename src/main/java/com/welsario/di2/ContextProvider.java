package com.welsario.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final DeviceInfo2 deviceInfo2;

  public ContextProvider(DeviceInfo2 deviceInfo2) {
    this.deviceInfo2 = deviceInfo2;
  }

  public static ContextProvider create(DeviceInfo2 deviceInfo2) {
    return new ContextProvider(deviceInfo2);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        deviceInfo2.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
