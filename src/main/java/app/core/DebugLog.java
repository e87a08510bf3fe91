package app.core;

import android.util.Log;
import android.widget.TextView;

/**
 * Small shared helpers: debug log lines built from parts, string concatenation for SQL, and the
 * on-screen keyboards' "type this key's label into the field" and "does this key show X" checks.
 */
public class DebugLog {

    /** Logs first + value under tag. */
    /** Logs the message with the value appended. */
    public static void appendAndLog(Object value, StringBuilder message, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static void log(String first, Object value, String tag) {
        Log.d(tag, first + value);
    }

    /** Logs first + a + second + b under tag. */
    public static void log(String first, Object a, String second, Object b, String tag) {
        Log.d(tag, first + a + second + b);
    }

    /** Logs first + a + second + b under tag. */
    public static void logPair(String first, Object a, String second, Object b, String tag) {
        log(first, a, second, b, tag);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Appends the key's current label to the field. */
    public static void appendKey(TextView key, TextView field) {
        field.append(key.getText().toString());
    }

    /** Appends the key's current label to the field. */
    public static void appendKeyText(TextView key, TextView field) {
        appendKey(key, field);
    }

    /** Appends the key's current label to the field. */
    public static void appendText(TextView key, TextView field) {
        appendKey(key, field);
    }

    /** True when the key's current label is exactly text. */
    public static boolean textEquals(TextView key, String text) {
        return key.getText().toString().equals(text);
    }

    /** True when the key's current label is exactly text. */
    public static boolean hasText(TextView key, String text) {
        return textEquals(key, text);
    }
}
