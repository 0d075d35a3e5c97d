/*
 * Static helpers that read this app's version name and installer from the PackageManager, test
 * whether another package is installed, and launch store pages through ACTION_VIEW intents. The
 * Myket page is opened through the Installer enum's package name, while the default store is tried
 * through a market URI first and a web URL second. No state is shared, and each method works on
 * its own.
 */
package com.welsario.app.visibility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The app's version and store: which store installed it, and the app's page in Myket or in the default store.
 */
public class AppVersionHelper {

    /**
     * The constant's package name is what openMyket pins its intent to.
     */
    public enum Installer {
        MYKET("ir.mservices.market");

        private final String installerName;

        Installer(String installerName) {
            this.installerName = installerName;
        }

        public String getInstallerName() {
            return installerName;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, not null, when the package lookup fails, so callers can use
            // the result without a null check.
            return "";
        }
    }

    /**
     * Can return null, for example when the app was not installed through a store.
     */
    public static String getInstallerPackageName(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /**
     * Any package that PackageManager cannot find gives false; getPackageInfo with flags 0 is
     * called only for whether it throws.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Nothing is caught here, so if no activity in the Myket package handles the myket URI,
     * startActivity throws ActivityNotFoundException to the caller; isPackageInstalled can be
     * checked first.
     */
    public static void openMyket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("myket://details?id=" + activity.getPackageName()));
        intent.setPackage(Installer.MYKET.getInstallerName());
        activity.startActivity(intent);
    }

    public static void openDefaultStore(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Web fallback for devices where no app handles the market scheme; this second
            // startActivity has no catch of its own.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
