package app.core;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import java.util.HashMap;

/**
 * Small shared helpers: prefix + value into a TextView, prefix + value into the log, one-entry
 * header maps, and the player builder's "wrap this part in a supplier" step.
 */
public class TextFormatter {

    /** Sets prefix + value on the view. */
    public static void setPrefixedText(StringBuilder prefix, Object value, TextView view) {
        prefix.append(value);
        view.setText(prefix.toString());
    }

    /** Sets prefix + value on the view. */
    public static void appendAndSet(StringBuilder prefix, Object value, TextView view) {
        setPrefixedText(prefix, value, view);
    }

    /** Sets prefix + value on the view. */
    public static void appendAndSetText(StringBuilder prefix, Object value, TextView view) {
        setPrefixedText(prefix, value, view);
    }

    /** Sets prefix + value on the view. */
    public static void appendText(StringBuilder prefix, Object value, TextView view) {
        setPrefixedText(prefix, value, view);
    }

    /** Logs prefix + the error's message under tag. */
    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.d(tag, prefix.toString());
    }

    /** Logs prefix + value under tag. */
    public static void logValue(StringBuilder prefix, Object value, String tag) {
        prefix.append(value);
        Log.d(tag, prefix.toString());
    }

    /** Logs prefix + number under tag. */
    public static void logWithNumber(StringBuilder prefix, Object number, String tag) {
        logValue(prefix, number, tag);
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    /** True when text contains the string resource resId. */
    public static boolean matchesString(Context context, int resId, String text) {
        return text.contains(context.getResources().getString(resId));
    }

    /** A map holding the one header. */
    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** A map holding the one header. */
    public static HashMap singleEntry(String key, String value) {
        return mapOf(key, value);
    }

    /**
     * The player builder's setter step: fails when the builder was already built (notBuilt false),
     * else returns a supplier of the given kind that hands out part.
     */
    public static DispatchHolder wrap(boolean notBuilt, int kind, Object part) {
        if (!notBuilt) {
            throw new IllegalStateException();
        }
        return new DispatchHolder(kind, part);
    }

    /** Same as wrap. */
    public static DispatchHolder supplierOf(boolean notBuilt, int kind, Object part) {
        return wrap(notBuilt, kind, part);
    }

    /** Same as wrap. */
    public static DispatchHolder createTrackSelector(boolean notBuilt, int kind, Object part) {
        return wrap(notBuilt, kind, part);
    }
}
