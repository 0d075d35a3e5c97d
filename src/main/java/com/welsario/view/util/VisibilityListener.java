/*
 * A pair of callbacks with no arguments, one to show and one to hide.
 */
package com.welsario.view.util;

public interface VisibilityListener {
    void show();

    void hide();
}
