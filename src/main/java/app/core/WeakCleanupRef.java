/*
 * Weak reference registered with the given ReferenceQueue that also keeps a strong reference to
 * its CleanupHandler.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakCleanupRef extends WeakReference {
    public final CleanupHandler handler;

    public WeakCleanupRef(CleanupHandler handler, Object obj, ReferenceQueue refQueue) {
        super(obj, refQueue);
        this.handler = handler;
    }
}
