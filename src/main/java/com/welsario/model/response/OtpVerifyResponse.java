/*
 * Result of verifying a one-time password: a session, the recipient, a verification token and the
 * token's expiry time. Gson maps the token and the expiry from snake_case keys. Parceler skips the
 * session because it is marked Transient, so only the other three fields survive parceling.
 */
package com.welsario.model.response;

import com.google.gson.annotations.SerializedName;
import com.welsario.data.local.db.to.Session;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class OtpVerifyResponse {

    @Transient
    private Session session;

    private String recipient;

    @SerializedName("verification_token")
    private String verificationToken;

    @SerializedName("expires_at")
    private long expiresAt;

    public Session getSession() {
        return session;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
