// Stand-in for Branch's BranchEvent (an analytics event): logEvent sends nothing.
package io.branch.referral.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;

public class BranchEvent {

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
    }

    public BranchEvent(String eventName) {
    }

    public BranchEvent setRevenue(double revenue) {
        return this;
    }

    public BranchEvent setCurrency(CurrencyType currency) {
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        return this;
    }

    public BranchEvent addContentItems(BranchUniversalObject... contentItems) {
        return this;
    }

    /**
     * This stub sends nothing and always gives false.
     */
    public boolean logEvent(Context context) {
        return false;
    }
}
