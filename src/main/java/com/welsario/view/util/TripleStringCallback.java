/*
 * Callback that delivers three strings in one call.
 */
package com.welsario.view.util;

public interface TripleStringCallback {
    void onResult(String string1, String string2, String string3);
}
