package com.welsario.view.util;

/**
 * Tells the caller whether a local store (neighborhoods, the basket address) finished or failed.
 */
public interface ResultCallback {

    void onSuccess();

    void onError();
}
