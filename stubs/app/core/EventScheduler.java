// Stand-in for the push (Pusher protocol) client's channel manager (shrunk library class, not served).
package app.core;

/** Subscribes channels over its connection (DeferredTask kind 18 sends the subscribe message). */
public class EventScheduler {
    /** The push connection, a MainHandler. */
    public final Object connection;

    public EventScheduler(Object connection) {
        this.connection = connection;
    }
}
