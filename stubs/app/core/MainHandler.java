// Stand-in for the push (Pusher protocol) client's websocket connection (shrunk library class, not served).
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The push socket connection: its state, the event queue its work runs on, and the text messages
 * it sends. The stand-in opens no socket, so it stays DISCONNECTED unless set otherwise.
 */
public class MainHandler {
    public static final Logger logger = Logger.getLogger(MainHandler.class.getName());
    public volatile SocketState state = SocketState.DISCONNECTED;
    /** Runs the connection's work one task at a time. */
    public final ExecutorManager eventQueue;

    public MainHandler(ExecutorManager eventQueue) {
        this.eventQueue = eventQueue;
    }

    /** Sends one text message over the socket; with no socket it is only logged. */
    public void sendMessage(String message) {
        logger.fine("send: " + message);
    }

    /** Reports a failure of the connection. */
    public void notifyError(String message, String code, Exception e) {
        logger.log(Level.WARNING, message + (code != null ? " (" + code + ")" : ""), e);
    }
}
