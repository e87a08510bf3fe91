// Stands in for the media player's renamed listener-set entry (one listener of a listener set),
// read by EventRunnable's set case.
package app.core;

import java.util.HashSet;

public final class ListenerHolder {
    public final Object listener;
    /** Set once the listener is removed; released holders get no more events. */
    public boolean released;
    /** An event was handed on since the last flush. */
    public boolean needsIteration;
    /** The event flags collected since the last flush. */
    public final HashSet<Integer> flagsBuilder = new HashSet<>();

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
