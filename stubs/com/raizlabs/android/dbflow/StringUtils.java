// Stands in for DBFlow 4's com.raizlabs.android.dbflow.StringUtils (not served): the string check the app calls.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNotNullOrEmpty(String inString) {
        return inString != null && inString.length() > 0;
    }
}
