package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers for the "new" badges and relative dates. The screens create it with kind 1; the
 * players create it with no kind and hand it to the media-source factories as their playlist
 * parser and track-selection settings (it carries no state for them).
 */
public class DateUtils2 {
    public final int kind;

    public DateUtils2() {
        this(0);
    }

    public DateUtils2(int kind) {
        this.kind = kind;
    }

    /** Whole days from first to second, both parsed with format; negative if second is earlier. */
    public static long daysBetween(String first, String second, SimpleDateFormat format) {
        try {
            Date from = format.parse(first);
            Date to = format.parse(second);
            return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long timeDifference(String first, String second, SimpleDateFormat format) {
        return daysBetween(first, second, format);
    }

    public static long dateDifference(String first, String second, SimpleDateFormat format) {
        return daysBetween(first, second, format);
    }

    public static long diffDays(String first, String second, SimpleDateFormat format) {
        return daysBetween(first, second, format);
    }

    /** Days between two "d/M/yyyy" dates. */
    public long daysBetween(String first, String second) {
        return daysBetween(first, second, new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH));
    }

    /** Formats a Unix time in seconds as "d/M/yyyy"; other input is returned unchanged. */
    public String toShortDate(String unixSeconds) {
        try {
            return new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date(Long.parseLong(unixSeconds.trim()) * 1000L));
        } catch (Exception e) {
            return unixSeconds;
        }
    }

    /** True when the device has a connected network. */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkDevice(Context context) {
        return isOnline(context);
    }

    public static boolean buildDeviceReport(Context context) {
        return isOnline(context);
    }

    public static boolean currentDate(Context context) {
        return isOnline(context);
    }

    public static boolean getDate(Context context) {
        return isOnline(context);
    }

    public static boolean formatTitle(Context context) {
        return isOnline(context);
    }
}
