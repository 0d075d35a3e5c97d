/*
 * A read-only snapshot of an order's delivery progress: status id, maximum delivery time, elapsed
 * time, a CRM flag and a tracking link. Nothing in the class sets these fields.
 */
package com.welsario.model.view;

public class OrderTrack {

    private int statusId;

    private int maxDeliveryTime;

    private int elapsedTime;

    private boolean crmIsActive;

    private String trackingLink;

    public int getStatusId() {
        return statusId;
    }

    public int getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public boolean isCrmIsActive() {
        return crmIsActive;
    }

    public String getTrackingLink() {
        return trackingLink;
    }
}
