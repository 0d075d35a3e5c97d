// Stands in for ir.ma7.peach2.util.log.MLog (the app's framework, not served): the app's log tag.
package ir.ma7.peach2.util.log;

import android.content.Context;

public final class MLog {

    private static String defaultTag = "MLog";

    private MLog() {
    }

    public static void initDefaultTag(Context context) {
        defaultTag = context.getPackageName();
    }
}
