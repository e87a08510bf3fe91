// Stand-in for the HTTP request queue's factory (shrunk library class, not served).
package app.core;

import android.content.Context;

/** Makes request queues. */
public final class np1 {
    private np1() {
    }

    /** A new queue; all queues share one pool of network threads. */
    public static k22 s(Context context) {
        return new k22();
    }
}
