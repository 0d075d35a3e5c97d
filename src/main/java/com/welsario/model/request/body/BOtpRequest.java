/*
 * Request body asking for a one-time code for a recipient over a named channel; both values are
 * set at construction.
 */
package com.welsario.model.request.body;

import com.google.gson.annotations.SerializedName;

public class BOtpRequest {
    @SerializedName("recipient")
    private String recipient;
    @SerializedName("channel")
    private String channel;

    public BOtpRequest(String recipient, String channel) {
        this.recipient = recipient;
        this.channel = channel;
    }
}
