/*
 * Checks whether Google Play services can be used and, for four recoverable result codes, shows an
 * alert dialog whose button tries to fix the problem. checkPlayServices gets the status from
 * GoogleApiAvailability, has createErrorDialog build the dialog when the code is missing,
 * update-required, disabled or invalid, and returns true only on SUCCESS. The dialog's click
 * handler asks getResolutionIntent for an IntentHelper intent and starts it. If starting it
 * throws, the handler asks again with the fallback choice. isPlayServicesAvailable runs the same
 * check with no UI.
 */
package com.welsario.view.util;

import com.welsario.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {

    /**
     * Missing and update-required codes both map to IntentHelper intents for the services package:
     * storeIntent when servicesMissing is false, storeFallbackIntent when it is true. Disabled
     * maps to settingsIntent. SERVICE_INVALID and every other code give null.
     */
    private static Intent getResolutionIntent(int errorCode, boolean servicesMissing) {
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return servicesMissing ?
                        IntentHelper.storeFallbackIntent() :
                        IntentHelper.storeIntent(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
            case ConnectionResult.SERVICE_DISABLED:
                return IntentHelper.settingsIntent(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
            default:
                return null;
        }
    }

    public static boolean checkPlayServices(Activity activity) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS returns false. Codes outside the four cases below return
        // false without showing a dialog.
        if (resultCode != ConnectionResult.SUCCESS) {
            switch (resultCode) {
                case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                case ConnectionResult.SERVICE_MISSING:
                case ConnectionResult.SERVICE_DISABLED:
                case ConnectionResult.SERVICE_INVALID:
                    createErrorDialog(resultCode, activity).show();
            }
            return false;
        }
        return true;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static Dialog createErrorDialog(final int errorCode, final Activity activity) {
        int dialogTitleRes;
        int dialogMessageRes;
        int positiveButtonTextRes;
        // Each known code picks its own title, message and button string. Other codes leave all
        // three resource ids at 0.
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                dialogTitleRes = R.string.play_services_install_title;
                dialogMessageRes = R.string.play_services_install_text;
                positiveButtonTextRes = R.string.play_services_install_button;
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                dialogTitleRes = R.string.play_services_update_title;
                dialogMessageRes = R.string.play_services_update_text;
                positiveButtonTextRes = R.string.play_services_update_button;
                break;
            case ConnectionResult.SERVICE_DISABLED:
                dialogTitleRes = R.string.play_services_enable_title;
                dialogMessageRes = R.string.play_services_enable_text;
                positiveButtonTextRes = R.string.play_services_enable_button;
                break;
            case ConnectionResult.SERVICE_INVALID:
                dialogTitleRes = R.string.play_services_invalid_title;
                dialogMessageRes = R.string.play_services_invalid_text;
                positiveButtonTextRes = R.string.play_services_invalid_button;
                break;
            default:
                dialogTitleRes = 0;
                dialogMessageRes = 0;
                positiveButtonTextRes = 0;
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(dialogMessageRes);

        builder.setPositiveButton(positiveButtonTextRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first attempt passes false and so asks for the non-fallback intent. For
                // SERVICE_INVALID this gives null, so openMarketDirectly is true, and the dialog
                // is cancelled and then dismissed without starting anything.
                Intent resolutionIntent = getResolutionIntent(errorCode, false);
                boolean openMarketDirectly = resolutionIntent == null;
                if (activity != null && resolutionIntent != null) {
                    try {
                        activity.startActivity(resolutionIntent);
                    } catch (Exception e) {
                        // When the first intent cannot be started, the handler rebuilds it with
                        // servicesMissing true, which for missing or update-required switches to
                        // storeFallbackIntent.
                        resolutionIntent = getResolutionIntent(errorCode, true);
                        e.printStackTrace();
                        activity.startActivity(resolutionIntent);
                    }
                } else if (openMarketDirectly) {
                    dialog.cancel();
                }
                // The dialog is dismissed on every path, whether or not an intent was started.
                dialog.dismiss();
            }
        });
        return builder.setTitle(dialogTitleRes).create();
    }
}
