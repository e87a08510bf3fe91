package app.core;

/**
 * Hands a held error on to a receiver (DispatchHolder with an Exception target passes it to an
 * ErrorReceiver).
 */
public interface ErrorCallback {
    void consume(Object receiver);
}
