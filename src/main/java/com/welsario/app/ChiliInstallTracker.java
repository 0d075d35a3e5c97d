/*
 * Receives an install broadcast and passes the same intent, unchanged, to five attribution and
 * analytics handlers in a fixed sequence. Each handler except WebEngage gets a new receiver
 * instance per broadcast, so no receiver state carries from one install to the next.
 */
package com.welsario.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.webengage.sdk.android.WebEngage;

import io.adtrace.sdk.AdTraceReferrerReceiver;
import io.branch.referral.InstallListener;

import ir.metrix.sdk.MetrixReferrerReceiver;

public class ChiliInstallTracker extends BroadcastReceiver {
    private void trackWebEngageInstall(Intent intent) {
        WebEngage.get().analytics().installed(intent);
    }

    private void trackBranchInstall(Context context, Intent intent) {
        // A throwaway InstallListener is built only to reuse its onReceive handling of the
        // referrer intent.
        new InstallListener().onReceive(context, intent);
    }

    private void trackGoogleCampaign(Context context, Intent intent) {
        new CampaignTrackingReceiver().onReceive(context, intent);
    }

    private void trackMetrixReferrer(Context context, Intent intent) {
        new MetrixReferrerReceiver().onReceive(context, intent);
    }

    private void trackAdTraceReferrer(Context context, Intent intent) {
        new AdTraceReferrerReceiver().onReceive(context, intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The calls run one after another on the same thread, and none catches exceptions. A
        // failure in Branch's handler stops all four that follow, and Google's campaign receiver
        // runs last.
        trackBranchInstall(context, intent);

        trackWebEngageInstall(intent);
        trackMetrixReferrer(context, intent);
        trackAdTraceReferrer(context, intent);
        trackGoogleCampaign(context, intent);
    }
}
