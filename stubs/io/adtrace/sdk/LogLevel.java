// Stand-in for AdTrace's LogLevel.
package io.adtrace.sdk;

public enum LogLevel {
    SUPRESS
}
