// Stand-in for Mapbox's UiSettings (gestures, logo and attribution, which the stand-in map does not draw).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setLogoEnabled(boolean enabled) {
    }

    public void setAttributionEnabled(boolean enabled) {
    }
}
