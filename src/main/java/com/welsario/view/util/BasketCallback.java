package com.welsario.view.util;

/**
 * Tells the caller the new count of a basket item after it was added or removed, or that the edit failed.
 */
public interface BasketCallback {

    void onSuccess(int itemCount);

    void onFailure();
}
