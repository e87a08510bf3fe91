// Stand-in for the push (Pusher protocol) client's connection state (shrunk library enum, not served).
package app.core;

/** State of the push socket connection; a connection starts DISCONNECTED. */
public enum SocketState {
    DISCONNECTED,
    CONNECTED
}
