// Stands in for the shrunk build's renamed copy of org.java_websocket's WebSocketImpl: a connection
// and the time it was last heard from.
package app.core;

public class PendingEntry {
    public long lastActive = System.currentTimeMillis();
    public boolean closed;

    public void close() {
        closed = true;
    }
}
