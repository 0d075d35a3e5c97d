// Stands in for ir.ma7.peach2.provider.MSettingsHelper (the app's framework, not served): reads system settings.
package ir.ma7.peach2.provider;

import android.content.Context;
import android.provider.Settings;

public final class MSettingsHelper {

    private MSettingsHelper() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
