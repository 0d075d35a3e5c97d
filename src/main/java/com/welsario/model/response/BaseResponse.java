/*
 * Wraps API results: a status flag, a message, the typed result and a go_to target. The
 * no-argument constructor leaves every field at its default for deserialization to fill.
 */
package com.welsario.model.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {

    private boolean status;

    private String message;

    private T result;

    @SerializedName("go_to")
    private String goTo;

    public BaseResponse() {
    }

    /**
     * Builds a response from just a message and a status; result and goTo stay null.
     */
    public BaseResponse(String message, boolean status) {
        this.message = message;
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public String getGoTo() {
        return goTo;
    }
}
