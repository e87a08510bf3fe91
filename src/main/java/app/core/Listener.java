package app.core;

/** Listener for events. */
public interface Listener extends BaseListener {
}
