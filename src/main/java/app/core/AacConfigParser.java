package app.core;

import android.content.Context;
import com.google.zxing.pdf417.PDF417Common;

/**
 * Static helpers the screens share: the device MAC addresses (see AppUtils.getMacAddresses),
 * argument null checks, and the PDF417 symbol table.
 */
public class AacConfigParser {
    /** The PDF417 codeword symbols (bar/space pattern of each codeword). */
    public static final int[] l = PDF417Common.SYMBOL_TABLE;

    /** Throws when value is null; previous is the value it replaces. */
    public static void compare(Object value, Object previous) {
        if (value == null) throw new NullPointerException("value");
    }

    public static void applyHeaders(Object value, Object previous) {
        compare(value, previous);
    }

    /**
     * Packs an epoch time in milliseconds into an MS-DOS date (upper 16 bits) and time (lower 16
     * bits, two-second steps); times before 1980 give 1980-01-01 00:00.
     */
    public static long toPackedTime(long epochMs) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(epochMs);
        int year = cal.get(java.util.Calendar.YEAR);
        if (epochMs < 0 || year < 1980) {
            return (1 << 21) | (1 << 16);
        }
        return ((long) (year - 1980) << 25) | ((cal.get(java.util.Calendar.MONTH) + 1) << 21)
                | (cal.get(java.util.Calendar.DATE) << 16) | (cal.get(java.util.Calendar.HOUR_OF_DAY) << 11)
                | (cal.get(java.util.Calendar.MINUTE) << 5) | (cal.get(java.util.Calendar.SECOND) >> 1);
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
        return value;
    }

    public static String[] getMacAddresses(Context context) {
        return AppUtils.getMacAddresses(context);
    }

    public static String[] getActiveMacs(Context context) {
        return getMacAddresses(context);
    }

    public static String[] activeMacs(Context context) {
        return getMacAddresses(context);
    }

    public static String[] getDeviceIds(Context context) {
        return getMacAddresses(context);
    }

    public static String[] readMacIds(Context context) {
        return getMacAddresses(context);
    }

    public static String[] getCredentials(Context context) {
        return getMacAddresses(context);
    }
}
