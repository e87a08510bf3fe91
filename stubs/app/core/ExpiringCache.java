// Stands in for the shrunk build's renamed copy of org.java_websocket's AbstractWebSocket: the
// lost-connection check its timer task runs.
package app.core;

public class ExpiringCache {
    /** Closes the entry's connection when nothing came from it since the cutoff time. */
    public static void evictIfOld(ExpiringCache cache, PendingEntry entry, long cutoff) {
        if (entry != null && entry.lastActive < cutoff) {
            entry.close();
        }
    }
}
