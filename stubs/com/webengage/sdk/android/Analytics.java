// Stand-in for WebEngage's Analytics (events, screens, installs): sends nothing.
package com.webengage.sdk.android;

import android.content.Intent;

import java.util.Map;

public class Analytics {

    public void installed(Intent intent) {
    }

    public void screenNavigated(String screenName, Map<String, ? extends Object> screenData) {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes, Options options) {
    }

    public static class Options {

        public Options setHighReportingPriority(boolean highReportingPriority) {
            return this;
        }
    }
}
