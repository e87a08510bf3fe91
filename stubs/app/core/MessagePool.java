// Stands in for the media player's handler wrapper (shrunk ExoPlayer SystemHandlerWrapper, not served).
package app.core;

import android.os.Handler;

import java.util.ArrayList;

/** Wraps a Handler; RecycledMessage wrappers go back to the shared pool after sending. */
public final class MessagePool {
    /** Reusable RecycledMessage wrappers, at most 50. */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }
}
