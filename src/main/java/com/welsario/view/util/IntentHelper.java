package com.welsario.view.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that take the user to an app's store page or to its settings.
 */
public class IntentHelper {

    public static Intent storeIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /** The store's web page of Google Play services, for a device without a store app. */
    public static Intent storeFallbackIntent() {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms"));
    }

    public static Intent settingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
    }
}
