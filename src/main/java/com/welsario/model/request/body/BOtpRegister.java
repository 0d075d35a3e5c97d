/*
 * Collects the fields for registering after a one-time-password check: name, email, recipient and
 * password, plus the verification token and its expiry time. Password, token and expiry have
 * setters only.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class BOtpRegister {

    private String name;

    private String email;

    private String recipient;

    private String password;

    /**
     * Gson writes and reads this field under the snake_case key verification_token instead of the
     * field name; expiresAt below is handled the same way.
     */
    @SerializedName("verification_token")
    private String verificationToken;

    @SerializedName("expires_at")
    private long expiresAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
