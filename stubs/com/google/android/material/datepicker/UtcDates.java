// Stand-in for Material's UtcDates (no real library here).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public final class UtcDates {
    // A UTC copy of the calendar, cleared for null.
    public static Calendar getUtcCalendarOf(Calendar source) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) utc.clear(); else utc.setTimeInMillis(source.getTimeInMillis());
        return utc;
    }
}
