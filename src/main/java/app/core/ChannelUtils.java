package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.TextView;
import java.util.HashMap;

/**
 * Small shared helpers of the channel lists and stores: text and log building, one-entry header
 * maps, table SQL, and starting a resolved stream on one screen of the multiscreen channel list.
 */
public class ChannelUtils {

    /** Sets prefix + value on the view. */
    public static void appendAndSetText(StringBuilder prefix, Object value, TextView view) {
        prefix.append(value);
        view.setText(prefix.toString());
    }

    /** Sets prefix + value on the view. */
    public static void setAppendedText(StringBuilder prefix, Object value, TextView view) {
        appendAndSetText(prefix, value, view);
    }

    /** prefix + middle + suffix. */
    public static String concat(StringBuilder prefix, Object middle, String suffix) {
        prefix.append(middle);
        prefix.append(suffix);
        return prefix.toString();
    }

    /** first + table; the rows list the caller fills later is not used. */
    public static String join(Object rows, String first, String table) {
        return first + table;
    }

    /** first + table; the rows list the caller fills later is not used. */
    public static String buildQuery(Object rows, String first, String table) {
        return join(rows, first, table);
    }

    /** Runs first + table + rest on db. */
    public static void execSql(String first, String table, String rest, SQLiteDatabase db) {
        db.execSQL(first + table + rest);
    }

    /** Logs prefix + the error's message under tag. */
    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.d(tag, prefix.toString());
    }

    /** Logs three tag/message pairs. */
    public static void logPairs(String tag1, String msg1, String tag2, String msg2, String tag3, String msg3) {
        Log.e(tag1, "" + msg1);
        Log.e(tag2, msg2);
        Log.e(tag3, msg3);
    }

    /** A map holding the one header. */
    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** True when text contains the string resource resId. */
    public static boolean matchesText(Context context, int resId, String text) {
        return text.contains(context.getResources().getString(resId));
    }

    /** True when text contains the string resource resId. */
    public static boolean stringMatches(Context context, int resId, String text) {
        return matchesText(context, resId, text);
    }

    /**
     * Starts url on the multiscreen channel list's screen whose label is the string resource
     * screen (change_channel_first to _fourth), on the UI thread (TaskDispatcher task 14).
     */
    public static void startChannel(Activity activity, int screen, Context context, String url) {
        activity.runOnUiThread(new TaskDispatcher(14, activity, context.getResources().getString(screen), url));
    }
}
