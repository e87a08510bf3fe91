// Stand-in for a connection state (shrunk library enum, not served).
package app.core;

/** Network connection states. */
public enum yr {
    CONNECTED,
    DISCONNECTED
}
