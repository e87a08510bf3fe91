package app.core;

/** Receives an error that an ErrorCallback hands on. */
public interface ErrorReceiver {
    void onError(Exception error);
}
