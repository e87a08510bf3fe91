/*
 * Represents a single calendar month, built by normalizing a Calendar pinned to day 1 and caching
 * its month, year, length, week length and start time. Equality and hashing use only month and
 * year, while ordering compares the full calendars. getFirstDayOffset gives how many leading cells
 * a month grid needs, and getDisplayTitle lazily formats and caches a month-and-year label.
 * Parcelling writes year, then month.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {

    public final Calendar calendar;
    public final int month;
    public final int year;
    public final int daysInMonth;
    public final long timeInMillis;
    public final int daysInWeek;
    public String displayTitle;

    public CalendarMonth(Calendar cal) {
        // Field 5 is DAY_OF_MONTH. Pinning it to the 1st makes every instance start on the month's
        // first day, which getFirstDayOffset relies on. The passed Calendar is mutated.
        cal.set(5, 1);
        this.calendar = CalendarUtils.normalize(cal);
        this.month = calendar.get(Calendar.MONTH);
        this.year = calendar.get(Calendar.YEAR);
        // getMaximum is the largest possible weekday value (7 for Gregorian), used as the wrap
        // width in getFirstDayOffset.
        this.daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = calendar.getTimeInMillis();
    }

    public static CalendarMonth ofYearMonth(int year, int month) {
        Calendar cal = CalendarUtils.getInstance(null);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        return new CalendarMonth(cal);
    }

    public static CalendarMonth ofTimeInMillis(long timeInMillis) {
        Calendar cal = CalendarUtils.getInstance(null);
        cal.setTimeInMillis(timeInMillis);
        return new CalendarMonth(cal);
    }

    @Override
    public final int compareTo(CalendarMonth other) {
        return this.calendar.compareTo(other.calendar);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth other = (CalendarMonth) o;
        return this.month == other.month && this.year == other.year;
    }

    public final int getFirstDayOffset() {
        int firstDayOfWeekValue = calendar.get(Calendar.DAY_OF_WEEK);
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        int offset = firstDayOfWeekValue - firstDayOfWeek;
        // Negative differences wrap into the range 0..daysInWeek-1. With weeks starting Monday (2)
        // and the 1st on a Sunday (1), 1 - 2 = -1 becomes 6 leading blank cells.
        return offset < 0 ? offset + daysInWeek : offset;
    }

    public final String getDisplayTitle(Context context) {
        if (displayTitle == null) {
            long millis = calendar.getTimeInMillis();
            TimeZone tz = TimeZone.getDefault();
            int offset = tz.getOffset(millis);
            // The default zone's offset at that instant is subtracted before formatting; at UTC+2
            // that removes 7,200,000 ms.
            long utcTimeMillis = millis - (long) offset;
            // Flags 4 | 32 are FORMAT_SHOW_YEAR and FORMAT_NO_MONTH_DAY, so the label has the
            // month and year but no day. The result is cached, so later calls ignore the context
            // passed in.
            displayTitle = DateUtils.formatDateTime(context, utcTimeMillis, 4 | 32);
        }
        return displayTitle;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.month), Integer.valueOf(this.year)});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Year is written before month, and the reading side must consume them in this order.
        dest.writeInt(year);
        dest.writeInt(month);
    }

    public static final Parcelable.Creator<CalendarMonth> CREATOR = new ParcelCreator(
            26);
}
