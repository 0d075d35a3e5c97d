// Stands in for ir.ma7.peach2.content.MPermissionHelper (the app's framework, not served): checks runtime permissions and asks for the missing ones.
package ir.ma7.peach2.content;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public final class MPermissionHelper {

    public static final int REQUEST_ACCESS_FINE_LOCATION = 40;
    public static final int REQUEST_LOCATION = 41;
    public static final int REQUEST_GET_ACCOUNTS = 42;

    private static final String[] FINE_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] BOTH_LOCATIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] GET_ACCOUNTS = {Manifest.permission.GET_ACCOUNTS};

    private MPermissionHelper() {
    }

    public static boolean isAccessFineLocationPermissionGranted(Context context) {
        return isGranted(context, FINE_LOCATION);
    }

    public static boolean isBothLocationPermissionsGranted(Context context) {
        return isGranted(context, BOTH_LOCATIONS);
    }

    // true when granted; otherwise asks for it and answers false
    public static boolean checkAccessFineLocationPermission(Fragment fragment) {
        return check(fragment, FINE_LOCATION, REQUEST_ACCESS_FINE_LOCATION);
    }

    public static boolean checkAccessFineLocationPermission(Activity activity) {
        if (isGranted(activity, FINE_LOCATION)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, FINE_LOCATION, REQUEST_ACCESS_FINE_LOCATION);
        return false;
    }

    public static boolean checkBothLocationPermissions(Fragment fragment) {
        return check(fragment, BOTH_LOCATIONS, REQUEST_LOCATION);
    }

    public static boolean checkGetAccountsPermission(Fragment fragment) {
        return check(fragment, GET_ACCOUNTS, REQUEST_GET_ACCOUNTS);
    }

    private static boolean check(Fragment fragment, String[] permissions, int requestCode) {
        if (isGranted(fragment.getContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
