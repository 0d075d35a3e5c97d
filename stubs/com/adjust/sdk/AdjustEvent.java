// Stand-in for Adjust's AdjustEvent (an attribution event): sent nowhere.
package com.adjust.sdk;

public class AdjustEvent {

    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
    }

    public void setOrderId(String orderId) {
    }

    public void addCallbackParameter(String key, String value) {
    }

    public void addPartnerParameter(String key, String value) {
    }
}
