package app.core;

import android.app.Activity;

/** Carries a screen to a task posted for it (TaskRunnable, TaskDispatcher2, DeferredTask). */
public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
