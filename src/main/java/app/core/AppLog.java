package app.core;

import android.util.Log;

/** The app's log lines. */
public final class AppLog {
    private AppLog() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
