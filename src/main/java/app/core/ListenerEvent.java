package app.core;

/** One event handed to each listener of a listener set (EventRunnable's set case). */
public interface ListenerEvent {
    void invoke(Object listener);
}
