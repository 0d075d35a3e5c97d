// Stand-in for Branch's install-referrer receiver: sends nothing.
package io.branch.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
