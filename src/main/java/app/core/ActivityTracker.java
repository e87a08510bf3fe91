package app.core;

import android.app.Activity;
import android.util.Log;

/**
 * Started by a screen once it is up and online, tagged with the screen's class name: off the main
 * thread it records that screen as the one in front (screen) and logs it.
 */
public final class ActivityTracker extends Thread {
    /** The tag of the screen that started the last tracker. */
    public static volatile String screen = "";
    public final Activity activity;
    public final String tag;

    public ActivityTracker(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void run() {
        try {
            screen = tag;
            Log.d(tag, "screen started: " + activity.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
