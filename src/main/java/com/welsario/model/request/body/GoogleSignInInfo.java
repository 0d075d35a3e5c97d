/*
 * Pairs a Google sign-in token with this device's Android id, read through MSettingsHelper when
 * the object is built.
 */
package com.welsario.model.request.body;

import android.content.Context;

import ir.ma7.peach2.provider.MSettingsHelper;

public class GoogleSignInInfo {

    private String token;

    private String deviceId;

    public GoogleSignInInfo(Context context, String token) {
        this.token = token;
        this.deviceId = MSettingsHelper.getAndroidId(context);
    }
}
