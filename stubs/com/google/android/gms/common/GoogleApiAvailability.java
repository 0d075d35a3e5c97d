// Stand-in for Play services' GoogleApiAvailability: answers as a device with Play services does (SUCCESS), since the
// app opens its map screens only then; the services themselves (sign-in, maps, location) are stood in beside it.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
