/*
 * Exposes one integer position through getPosition.
 */
package com.welsario.view.util;

public interface PositionProvider {
    int getPosition();
}
