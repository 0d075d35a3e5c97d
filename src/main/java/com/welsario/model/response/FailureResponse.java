package com.welsario.model.response;

import ir.ma7.peach2.net.web.api.MFailureResponse;

public class FailureResponse<T> extends MFailureResponse<T> {

    public FailureResponse(T response, int code) {
        super(response, code);
    }
}
