package app.core;

/**
 * Clears a busy flag once the work it guarded has ended (DeferredAction 12 and 13 run it on the
 * UI thread).
 */
public final class ResetCallback {
    /** The flag holder; busy is true while its work is pending. */
    public final State target;

    public ResetCallback(State target) {
        this.target = target;
    }

    /** A busy flag shared by the poster of the work and the callback that clears it. */
    public static final class State {
        public boolean busy;
    }
}
