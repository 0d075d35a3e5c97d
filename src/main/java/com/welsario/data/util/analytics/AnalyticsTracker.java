/*
 * Sends each analytics event to both the Metrix and AdTrace SDKs, using the event's per-SDK token
 * and its parameters in the shape each SDK takes.
 */
package com.welsario.data.util.analytics;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

import ir.metrix.sdk.Metrix;

import java.util.Map;

public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Creates the single instance on first call and reuses it afterwards.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * Sends an empty parameter set, so Metrix gets an empty map and AdTrace an empty string.
     */
    public void track(AnalyticsEvent event) {
        trackWithParams(event, AnalyticsParams.builder().build());
    }

    /**
     * Metrix is called first, but each send has its own try block, so a failure there does not
     * stop the AdTrace send.
     */
    public void trackWithParams(AnalyticsEvent event, AnalyticsParams params) {
        sendToMetrix(event, params.toMap());
        sendToAdTrace(event, params.toString());
    }


    private void sendToMetrix(AnalyticsEvent event, Map<String, String> values) {
        try {
            Metrix.getInstance().newEvent(event.getMetrix(), values, null);
        } catch (Exception e) {
            // errors from the tracking SDK are ignored
        }
    }

    private void sendToAdTrace(AnalyticsEvent event, String values) {
        try {
            AdTraceEvent adTraceEvent = new AdTraceEvent(event.getAdTrace());
            adTraceEvent.setEventValue(values);
            AdTrace.trackEvent(adTraceEvent);
        } catch (Exception e) {
            // errors from the tracking SDK are ignored
        }
    }


}
