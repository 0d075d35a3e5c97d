// Stand-in for WebEngage's WebEngageConfig (service settings).
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

public class WebEngageConfig {

    public static class Builder {

        public Builder setWebEngageKey(String key) {
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy strategy) {
            return this;
        }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy strategy) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        /**
         * Every setting passed to this builder is ignored, unlike WebEngage.
         */
        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
