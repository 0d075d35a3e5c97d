/*
 * Mutable holder for a password change confirmed by a one-time code: the new password and its
 * confirmation, a verification token, an expiry value and the recipient. The Gson annotations map
 * three fields to snake_case JSON keys, while password and recipient keep their field names.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class BOtpChangePassword {
    private String password;
    @SerializedName("password_confirmation")
    private String passwordConfirmation;
    @SerializedName("verification_token")
    private String verificationToken;
    /**
     * Serialized as a long under expires_at; it stays 0 until setExpiresAt is called.
     */
    @SerializedName("expires_at")
    private long expiresAt;
    private String recipient;

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }
}
