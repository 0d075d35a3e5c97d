// Stand-in for Play services' LocationServices: the fused-location API a GoogleApiClient can be built with.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Void> API = new Api<>();
}
