package app.core;

import android.content.Context;

/** Makes request queues; all queues share one pool of network threads (as np1 does). */
public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
