/*
 * Reports Branch events from an Android context, attaching one ContentMetadata instance per
 * tracker to every event it logs. That instance starts empty, and the two-argument constructor
 * replaces it with metadata copied from a parameter map if MVariableValidator accepts the map.
 * Custom, standard and purchase events each wrap the same metadata in a fresh
 * BranchUniversalObject before calling logEvent, so every event from one tracker carries identical
 * parameters.
 */
package com.welsario.data.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for Branch tracking.
 * Each event carries a content item whose metadata holds the tracking parameters.
 */
public class BranchTracker {

    /**
     * Held for the tracker's lifetime because every logEvent call needs it.
     */
    private Context context;

    /**
     * Stays empty when the one-argument constructor runs or when the parameter map fails
     * validation.
     */
    private ContentMetadata contentObject = new ContentMetadata();

    public BranchTracker(Context context) {
        this.context = context;

    }

    public BranchTracker(Context context, HashMap<String, String> parameters) {
        this.context = context;
        if (MVariableValidator.isValid(parameters)) {
            contentObject = buildContentObject(parameters);
        }
    }

    /**
     * Send custom event to server
     *
     * @param name name for {@link BranchEvent}
     */
    public void trackCustomEvent(String name) {
        BranchUniversalObject contentItem = new BranchUniversalObject();
        contentItem.setContentMetadata(this.contentObject);
        BranchEvent branchEvent = new BranchEvent(name);
        branchEvent.addContentItems(contentItem);
        branchEvent.logEvent(context);
    }

    /**
     * Send standard event to server
     */
    public void trackEvent(BRANCH_STANDARD_EVENT event) {
        BranchUniversalObject contentItem = new BranchUniversalObject();
        contentItem.setContentMetadata(this.contentObject);
        BranchEvent branchEvent = new BranchEvent(event);
        branchEvent.addContentItems(contentItem);
        branchEvent.logEvent(context);
    }

    /**
     * Send purchase event with its price and order id to server
     */
    public void trackPurchase(BRANCH_STANDARD_EVENT event, double price, String orderId) {
        BranchUniversalObject contentItem = new BranchUniversalObject();
        contentItem.setContentMetadata(this.contentObject);
        BranchEvent branchEvent = new BranchEvent(event);
        // Revenue is scaled by ten before sending, so a price of 5000 is logged as 50000 in IRR;
        // the order id goes out as a custom data property, not as metadata.
        branchEvent.setRevenue(price * 10);
        branchEvent.setCurrency(CurrencyType.IRR);
        branchEvent.addCustomDataProperty("order_id", orderId);
        branchEvent.addContentItems(contentItem);
        branchEvent.logEvent(context);
    }

    /**
     * Creates a {@link ContentMetadata} object from the given parameters, emptying the map
     */
    private ContentMetadata buildContentObject(HashMap<String, String> parameters) {
        ContentMetadata object = new ContentMetadata();
        Set<Map.Entry<String, String>> entries = parameters.entrySet();
        for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            object.addCustomMetadata(entry.getKey(), entry.getValue());
            // Removal goes through the iterator so entries can be dropped mid-loop without a
            // ConcurrentModificationException; the caller's map is left empty once the constructor
            // returns.
            iterator.remove();
        }
        return object;
    }
}
