// Stands in for the shrunk build's renamed copy of androidx fragment's special-effects info base: the fragment operation and its cancel signal.
package app.core;

public class TransitionBase {
    /** The operation (fragment and what is done to it). */
    public final FileNode node;
    /** Signals that the effect was cancelled. */
    public final ListenerSlot signal;

    public TransitionBase(FileNode node, ListenerSlot signal) {
        this.node = node;
        this.signal = signal;
    }
}
