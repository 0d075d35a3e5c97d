/*
 * Restarts MainActivity with a route link built from the deep-link scheme and a route resource, so
 * the activity can open a given screen and skip its splash.
 */
package com.welsario.view.util;

import android.content.Context;
import android.content.Intent;

import com.welsario.R;
import com.welsario.view.controller.activity.MainActivity;

public class MainActivityNavigator {

    public static void openMainLink(Context context) {
        String alternateLink = context.getString(R.string.deep_scheme) + "://" + context.getString(R.string.deep_link_home);
        launchMainWithRoute(context, alternateLink);
    }

    public static void openAlternateLink(Context context) {
        String alternateLink = context.getString(R.string.deep_scheme) + "://" + context.getString(R.string.deep_link_reservation_intro);
        launchMainWithRoute(context, alternateLink);
    }

    /**
     * The route travels as a string extra rather than as intent data. NEW_TASK lets a non-activity
     * context start the activity, and CLEAR_TOP clears any activities above an existing
     * MainActivity in the task.
     */
    private static void launchMainWithRoute(Context context, String alternateLink) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setAction(MainActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(context.getString(R.string.action_view), alternateLink);
        intent.putExtra(context.getString(R.string.extra_skip_splash), true);
        context.startActivity(intent);
    }
}
