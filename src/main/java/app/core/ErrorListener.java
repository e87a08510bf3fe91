package app.core;

/**
 * Receives the error of a failed request.
 */
public interface ErrorListener {
    void onError(RequestError error);
}
