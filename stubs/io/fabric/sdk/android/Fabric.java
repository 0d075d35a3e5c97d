// Stand-in for Fabric's entry point (crash-report service): starts no kit, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Fabric instance = new Fabric();

    public static Fabric with(Context context, Kit... kits) {
        return instance;
    }
}
