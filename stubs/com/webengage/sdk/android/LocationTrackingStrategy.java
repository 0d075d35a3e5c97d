// Stand-in for WebEngage's LocationTrackingStrategy.
package com.webengage.sdk.android;

public enum LocationTrackingStrategy {
    ACCURACY_BEST
}
