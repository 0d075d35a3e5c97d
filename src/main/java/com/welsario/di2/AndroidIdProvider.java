package com.welsario.di2;

import dagger.internal.Preconditions;

public final class AndroidIdProvider {
  public static String provideAndroidId(DeviceInfo2 deviceInfo2) {
    return Preconditions.checkNotNull(
        deviceInfo2.getAndroidId(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
