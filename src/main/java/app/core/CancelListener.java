package app.core;

/**
 * Told when a view's removal transition was cancelled, so the view can be detached at once.
 */
public interface CancelListener {
    void detachView();
}
