package app.core;

import android.app.Activity;

/** Records which screen is in front: run() makes the given activity the current one. */
public class ActivityHelper implements Runnable {
    /** The screen last recorded, and its tag. */
    public static Activity current;
    public static String currentTag;

    public final Activity activity;
    public final String tag;

    public ActivityHelper(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public ActivityHelper(Activity activity, int kind) {
        this(activity, activity.getClass().getSimpleName() + kind);
    }

    @Override
    public void run() {
        current = activity;
        currentTag = tag;
    }
}
