/*
 * Request body that submits an entered one-time code with its recipient and a secret. Extending
 * DeviceInfo adds the device fields to the same payload.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class BOtpVerify extends DeviceInfo {
    @SerializedName("otp")
    private String otp;
    @SerializedName("recipient")
    private String recipient;
    @SerializedName("secret")
    private String secret;

    public BOtpVerify(String otp, String recipient, String secret) {
        this.otp = otp;
        this.recipient = recipient;
        this.secret = secret;
    }
}
