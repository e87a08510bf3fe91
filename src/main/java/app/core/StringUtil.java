package app.core;

import android.util.Log;

/**
 * The helpers of DebugLog under the name some callers use, plus the forms only they call: log
 * lines built from parts, null-safe string equality and builders.
 */
public class StringUtil extends DebugLog {

    /** Logs first + value under tag. */
    public static void logValue(String first, int value, String tag) {
        Log.d(tag, first + value);
    }

    /** Logs first + index under tag. */
    public static void logIndex(String first, int index, String tag) {
        logValue(first, index, tag);
    }

    /** Logs first + a + second + b under tag. */
    public static void logCall(String first, int a, String second, int b, String tag) {
        log(first, a, second, b, tag);
    }

    /** Logs first + a + second + b under tag. */
    public static void logRequest(String first, int a, String second, int b, String tag) {
        log(first, a, second, b, tag);
    }

    /** True when both are null or equal. */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
