/*
 * Base class for request bodies that adds platform, build and device-model fields, with the device
 * id injected at construction.
 */
package com.welsario.model.request.body;

import android.os.Build;

import com.welsario.di.ComponentHolder;

public class DeviceInfo {
    private String deviceId;
    private String platform = "android";
    private String device_id;
    private String build = String.valueOf(42);
    /**
     * Joins the brand, product and model with asterisks between them.
     */
    private String device = String.format("%s*%s*%s", Build.BRAND, Build.PRODUCT, Build.MODEL);

    public DeviceInfo() {
        ComponentHolder.getInstance().getComponent().inject(this);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // Copies the id into both fields, so either key carries the same value.
        device_id = deviceId;
    }
}
