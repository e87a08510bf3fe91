// Stand-in for the media player's Util helpers (renamed ExoPlayer Util, not served).
package app.core;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SDK level, equality, search, time and key helpers the player code calls. */
public final class BuildInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    /** Flags of an iTunes gapless tag parse; none are set. */
    public static final int flags = 0;
    /** C.TIME_UNSET. */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final Pattern XS_DATE_TIME = Pattern.compile(
            "(\\d\\d\\d\\d)\\-(\\d\\d)\\-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([\\.,](\\d+))?([Zz]|((\\+|\\-)(\\d?\\d):?(\\d\\d)))?");

    private BuildInfo() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean safeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    /** The Bundle key of field i: i in base 36. */
    public static String keyName(int i) {
        return Integer.toString(i, 36);
    }

    /** ms to us; TIME_UNSET and Long.MIN_VALUE stay as they are. */
    public static long toMicros(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** An xs:dateTime ("2024-01-02T03:04:05.6+01:00") as ms since the epoch. */
    public static long parseDateTime(String value) throws LoadException {
        Matcher m = XS_DATE_TIME.matcher(value);
        if (!m.matches()) {
            throw new LoadException("Invalid date/time format: " + value, null, false, 1);
        }
        int offsetMin = 0;
        if (m.group(9) != null && !m.group(9).equalsIgnoreCase("Z")) {
            offsetMin = Integer.parseInt(m.group(12)) * 60 + Integer.parseInt(m.group(13));
            if ("-".equals(m.group(11))) {
                offsetMin *= -1;
            }
        }
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.clear();
        c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        if (m.group(8) != null && !m.group(8).isEmpty()) {
            c.set(Calendar.MILLISECOND, new java.math.BigDecimal("0." + m.group(8)).movePointRight(3).intValue());
        }
        long time = c.getTimeInMillis();
        return offsetMin != 0 ? time - offsetMin * 60000L : time;
    }

    /**
     * The index of the first element >= value (or > value when inclusive is false and value is
     * present), at most array.length.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        if (inclusive) {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        }
        return index;
    }

    /**
     * The index of the last element <= value (< value when inclusive is false); with stayInBounds
     * never below 0.
     */
    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
