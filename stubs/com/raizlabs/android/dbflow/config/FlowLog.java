// Stands in for DBFlow 4's FlowLog (not served): the application sets its level; this stand-in logs nothing.
package com.raizlabs.android.dbflow.config;

public class FlowLog {

    public enum Level {
        E
    }

    public static void setMinimumLoggingLevel(Level level) {
    }
}
