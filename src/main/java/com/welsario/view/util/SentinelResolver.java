package com.welsario.view.util;

public final class SentinelResolver {

    /**
     * Always returns -1, whatever the provider.
     */
    public static int resolveIndex(PositionProvider prov) {
        return -1;
    }
}
