package com.welsario.data.util;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

/**
 * Sends analytics events to Adjust.
 */
public class AdjustTracker {

    /**
     * TrackPurchase
     * This method tracks successful purchase events with their revenue (Adjust.trackEvent)
     */
    public static void trackPurchase(AnalyticsEvent event) {

        if (event.isSuccess()) {
            AdjustEvent adjustEvent = new AdjustEvent(event.getEventType().getToken());

            adjustEvent.setRevenue(event.getPrice() * 10, "IRR");
            adjustEvent.setOrderId(event.getOrderId());
            Adjust.trackEvent(adjustEvent);

        }
    }

    /**
     * Adds the parameters of the analytics event to the Adjust event and tracks it.
     */
    public static void trackEvent(AdjustEvent adjustEvent, AnalyticsEvent analyticsEvent) {

        addParameters(adjustEvent, analyticsEvent);
        Adjust.trackEvent(adjustEvent);
    }

    public static void trackEvent(AnalyticsEvent event) {

        AdjustEvent adjustEvent = new AdjustEvent(event.getEventType().getToken());

        trackEvent(adjustEvent, event);
    }

    private static void addParameters(AdjustEvent adjustEvent, AnalyticsEvent event) {

        for (Map.Entry<String, Object> entry : event.getParameters().entrySet()) {

            adjustEvent.addCallbackParameter(entry.getKey(), String.valueOf(entry.getValue()));
            adjustEvent.addPartnerParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
