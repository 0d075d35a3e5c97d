/*
 * Dagger members injector for DeviceInfo. It holds a string provider, and each injectMembers call
 * fetches a fresh value and passes it to setDeviceId.
 */
package com.welsario.model.request.body;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInfo_MembersInjector implements MembersInjector<DeviceInfo> {
  private final Provider<String> deviceIdProvider;

  public DeviceInfo_MembersInjector(Provider<String> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<DeviceInfo> create(Provider<String> deviceIdProvider) {
    return new DeviceInfo_MembersInjector(deviceIdProvider);
  }

  @Override
  public void injectMembers(DeviceInfo instance) {
    // The provider is queried on every injection, so each DeviceInfo gets the value current when
    // it is built.
    injectSetDeviceId(instance, deviceIdProvider.get());
  }

  public static void injectSetDeviceId(DeviceInfo instance, String deviceId) {
    instance.setDeviceId(deviceId);
  }
}
