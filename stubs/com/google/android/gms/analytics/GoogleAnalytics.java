// Stand-in for Google Analytics' GoogleAnalytics (analytics service): its trackers send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics instance = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * The tracking id is ignored here, while Google Analytics ties each new tracker to its id.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
