/*
 * Forwards each of its four MRequestable callbacks unchanged to the wrapped callback, so a
 * subclass can override only the ones it needs and let the rest pass through.
 */
package com.welsario.data.util;

import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;

public class DelegatingRequestable<T> implements MRequestable<T> {

    private MRequestable<T> callback;

    public DelegatingRequestable(MRequestable<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(final Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onFail(final MFailureResponse<?> failureResponse) {
        callback.onFail(failureResponse);
    }

    @Override
    public void onPreRequest() {
        callback.onPreRequest();
    }

    @Override
    public void onSuccess(final T response) {
        callback.onSuccess(response);
    }
}
