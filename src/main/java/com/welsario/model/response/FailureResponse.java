/*
 * Wraps a failed call's response body and its int code for the MFailureResponse interface. The
 * code is stored but has no getter here.
 */
package com.welsario.model.response;

import ir.ma7.peach2.net.web.api.MFailureResponse;

public class FailureResponse<T> implements MFailureResponse<T> {

    private T response;

    private int code;

    public FailureResponse(T response, int code) {
        this.response = response;
        this.code = code;
    }

    @Override
    public T getResponse() {
        return response;
    }
}
