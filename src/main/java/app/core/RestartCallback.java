package app.core;

import android.content.Context;

/** Holds the context whose app DeferredAction 17 and 18 relaunch in a fresh task. */
public final class RestartCallback {
    public final Context context;

    public RestartCallback(Context context) {
        this.context = context;
    }
}
