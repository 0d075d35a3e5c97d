// Stand-in for Branch's SDK entry point (deep-link and attribution service): no session is opened, nothing is sent.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {

    private static Branch instance;

    public static Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    /** Answers at once, with the link data of no referral and no error. */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        if (callback != null) {
            callback.onInitFinished(new JSONObject(), null);
        }
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
