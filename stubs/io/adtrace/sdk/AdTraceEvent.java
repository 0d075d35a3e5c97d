// Stand-in for AdTrace's AdTraceEvent (an attribution event): sent nowhere.
package io.adtrace.sdk;

public class AdTraceEvent {

    public AdTraceEvent(String eventToken) {
    }

    public void setEventValue(String eventValue) {
    }
}
