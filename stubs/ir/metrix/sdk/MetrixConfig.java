// Stand-in for Metrix's MetrixConfig (analytics service settings).
package ir.metrix.sdk;

import android.content.Context;

public class MetrixConfig {

    public MetrixConfig(Context context, String appId) {
    }

    /**
     * Ignored here, unlike Metrix's config, which keeps the app secret.
     */
    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }
}
