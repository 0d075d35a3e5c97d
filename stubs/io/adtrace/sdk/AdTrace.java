// Stand-in for AdTrace's SDK entry point (attribution service): sends nothing.
package io.adtrace.sdk;

public class AdTrace {

    public static void onCreate(AdTraceConfig config) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdTraceEvent event) {
    }
}
