package com.welsario;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's position under Robolectric. The app reads it from the framework's LocationManager (network provider);
 * the system property "welsario.location" ("latitude,longitude") names it. {@link #report} turns the network provider
 * on (the app checks that before it asks) and reports the position to the listeners registered by then, as a device
 * does once it has a fix: call it before the app asks for the location and again after. Without the property the
 * device has no network location.
 */
public final class DeviceLocation {

    public static final String PROPERTY = "welsario.location";

    /**
     * The property must read "latitude,longitude". A value with no comma throws
     * ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, so a malformed
     * property fails the test instead of leaving the device without a location.
     */
    public static void report(Context context) {
        String value = System.getProperty(PROPERTY);
        if (value == null) {
            return;
        }
        String[] latLng = value.split(",");
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager device = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // The provider is enabled before simulateLocation, because the app checks the provider
        // before it asks for a fix.
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        device.simulateLocation(location);
    }
}
