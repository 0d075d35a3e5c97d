package com.welsario.data.util;

import android.content.Context;

import com.welsario.app.ChiliApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import ir.ma7.peach2.data.MVariableValidator;

/**
 * Sends events and screen views to Google Analytics.<br>
 * Events carry their type as action, plus category and label.
 */

public class GoogleAnalyticsTracker {


    public static void track(Context context, AnalyticsEvent event) {

        trackEvent(context, event);
    }

    public static void trackScreen(Context context, AnalyticsEvent event) {
        Tracker t = getTracker(context);

        // Set screen name.
        t.setScreenName(event.getName());

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void trackEvent(Context context, AnalyticsEvent event) {
        Tracker t = getTracker(context);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        if (MVariableValidator.isValid(event.getEventType().name())) {
            builder.setAction(event.getEventType().name());
        }

        if (MVariableValidator.isValid(event.getCategory())) {
            builder.setCategory(event.getCategory());
        }

        if (MVariableValidator.isValid(event.getLabel())) {
            builder.setLabel(event.getLabel());
        }

        // Build and send an Event.
        t.send(builder.build());

    }

    private static Tracker getTracker(Context context) {
        // Obtain the shared Tracker instance.
        ChiliApplication application =
                (ChiliApplication) context.getApplicationContext();
        return application.getTracker();
    }
}
