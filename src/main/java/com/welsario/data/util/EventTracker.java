package com.welsario.data.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class EventTracker {

    /**
     * Marks the event as a click and sends it to Google Analytics.
     */
    public static void trackClick(Context context, AnalyticsEvent event) {

        event.setEventType(AnalyticsEvent.EventType.Click);
        GoogleAnalyticsTracker.track(context, event);
    }

    public static void trackPayment(Context context, AnalyticsEvent event) {

        event.setEventType(AnalyticsEvent.EventType.Payment);

        if (context != null) {
            GoogleAnalyticsTracker.trackEvent(context, event);
        }
    }

    /**
     * Sends a purchase event to Adjust and Google Analytics.
     */
    public static void trackPurchase(Context context, AnalyticsEvent event) {

        AdjustTracker.trackEvent(event);
        GoogleAnalyticsTracker.trackEvent(context, event);
    }

    /**
     * Sends a screen view for the given screen name.
     */
    public static void trackScreen(Context context, AnalyticsEvent event, String screenName) {

        event.setEventType(AnalyticsEvent.EventType.Screen);
        event.setName(screenName);
        GoogleAnalyticsTracker.trackScreen(context, event);
    }

    public static void logFirebaseEvent(Context context, String eventName, Bundle params) {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(eventName, params);
    }
}
