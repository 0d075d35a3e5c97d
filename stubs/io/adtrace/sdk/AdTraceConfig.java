// Stand-in for AdTrace's AdTraceConfig (attribution service settings).
package io.adtrace.sdk;

import android.content.Context;

public class AdTraceConfig {

    public AdTraceConfig(Context context, String appToken, String environment, boolean allowSuppressLogLevel) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }
}
