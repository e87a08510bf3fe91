// Stands in for the media player's event listener type paired with a handler (shrunk ExoPlayer listener, not served).
package app.core;

/** A listener that events are posted to on its DispatchTarget's handler. */
public interface DispatchListener {
}
