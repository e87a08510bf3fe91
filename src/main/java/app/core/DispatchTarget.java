/*
 * Immutable pairing of a Handler and a DispatchListener, each set once in the constructor.
 */
package app.core;

import android.os.Handler;

public final class DispatchTarget {

    public final Handler handler;
    public final DispatchListener callback;

    public DispatchTarget(Handler handler, DispatchListener callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
