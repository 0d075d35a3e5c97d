/*
 * Read-only holder for one time range: a day label plus start and end strings, kept unparsed.
 */
package com.welsario.model.view;

public class TimeInfo {
    private String timeDay;
    private String start;
    private String end;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

    public String getTimeDay() {
        return timeDay;
    }
}
