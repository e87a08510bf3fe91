package app.core;

/**
 * Carries the end-icon helper of a text field whose text watcher is removed when the field is
 * detached (DeferredTask kinds 14, 16 and 17).
 */
public final class EndIconDetachListener {
    public final Object delegate;

    public EndIconDetachListener(Object delegate) {
        this.delegate = delegate;
    }
}
