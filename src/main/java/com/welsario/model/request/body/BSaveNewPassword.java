/*
 * Adds a token, serialized under the key token, to the fields inherited from BChangePassword.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class BSaveNewPassword extends BChangePassword {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
