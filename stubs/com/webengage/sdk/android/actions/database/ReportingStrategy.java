// Stand-in for WebEngage's ReportingStrategy.
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy {
    FORCE_SYNC
}
