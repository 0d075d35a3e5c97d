/*
 * Holds the recipient, the secret and the code length of a sent one-time password. The Parcel
 * annotation lets OtpResponse$$Parcelable wrap it for Android Parcels.
 */
package com.welsario.model.response;

import org.parceler.Parcel;

@Parcel
public class OtpResponse {

    private String recipient;

    private String secret;

    private int otpLength;

    public String getRecipient() {
        return recipient;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getOtpLength() {
        return otpLength;
    }
}
