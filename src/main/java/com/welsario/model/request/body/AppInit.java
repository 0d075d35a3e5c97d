/*
 * Request body carrying an integer under JSON key c_version, plus the inherited DeviceInfo fields.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class AppInit extends DeviceInfo {

    @SerializedName("c_version")
    private int cityVersion;

    public AppInit(int cityVersion) {
        this.cityVersion = cityVersion;
    }
}
