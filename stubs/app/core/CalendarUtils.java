// Stands in for the date picker's UTC calendar helpers (material's UtcDates, package-private there).
package app.core;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    /** A UTC calendar at the time of rawCalendar, or now when it is null. */
    public static Calendar getInstance(Calendar rawCalendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (rawCalendar != null) {
            utc.setTimeInMillis(rawCalendar.getTimeInMillis());
        }
        return utc;
    }

    /** A UTC calendar on the same day as rawCalendar, at midnight. */
    public static Calendar normalize(Calendar rawCalendar) {
        Calendar day = getInstance(rawCalendar);
        Calendar copy = getInstance(null);
        copy.clear();
        copy.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return copy;
    }
}
