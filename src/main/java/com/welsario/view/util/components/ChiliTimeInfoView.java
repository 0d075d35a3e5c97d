/*
 * Rebuilds a vertical list of day rows each time it is given the hours. Each row has the day's
 * name on the left, filling the spare width, and all of that day's periods joined into one
 * right-aligned text run through NumberLocalizer.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.TimeInfo;
import com.welsario.view.util.NumberLocalizer;

import java.util.List;

/**
 * A restaurant's opening hours: a row a day, the day's name and its opening periods ("start - end") in Persian
 * digits.
 */
public class ChiliTimeInfoView extends LinearLayout {

    public ChiliTimeInfoView(Context context) {
        this(context, null);
    }

    public ChiliTimeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTimeInfo(List<List<TimeInfo>> days) {
        // Earlier rows are removed, so each call replaces the whole table.
        removeAllViews();
        for (List<TimeInfo> periods : days) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);

            TextView dayText = new TextView(getContext());
            // The day's name is read from its first period, so every inner list must hold at least
            // one entry; an empty day throws.
            dayText.setText(periods.get(0).getTimeDay());
            // A zero width with a weight of 1 lets the name take whatever width the hours leave,
            // which pushes the hours to the end.
            row.addView(dayText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

            StringBuilder hours = new StringBuilder();
            for (TimeInfo period : periods) {
                // Periods are separated by two spaces, for example "08:00 - 12:00  17:00 - 23:00",
                // before the digits are converted.
                if (hours.length() > 0) {
                    hours.append("  ");
                }
                hours.append(period.getStart()).append(" - ").append(period.getEnd());
            }
            TextView hoursText = new TextView(getContext());
            hoursText.setGravity(Gravity.END);
            hoursText.setText(NumberLocalizer.toPersianDigits(hours.toString()));
            row.addView(hoursText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
