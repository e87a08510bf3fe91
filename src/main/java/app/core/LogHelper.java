package app.core;

import android.util.Log;

/** Debug log lines built from a text and numbers. */
public class LogHelper {
    public static void debug(String text, int value, String tag) {
        Log.d(tag, text + value);
    }

    public static void logWithNumber(StringBuilder text, int value, String tag) {
        Log.d(tag, text.append(value).toString());
    }

    public static void logWithValue(StringBuilder text, int value, String tag) {
        logWithNumber(text, value, tag);
    }

    public static void logValues(String first, int a, String second, int b, String tag) {
        Log.d(tag, first + a + second + b);
    }

    public static void logPair(String first, int a, String second, int b, String tag) {
        logValues(first, a, second, b, tag);
    }
}
