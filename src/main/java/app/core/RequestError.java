package app.core;

/**
 * A failed request as the app's listeners receive it: the queue's error (ey2) with the response
 * that came back, if any.
 */
public class RequestError extends ey2 {
    /** The HTTP response of the failure; null when no response came. */
    public final HttpResponse networkResponse;

    public RequestError(ey2 cause) {
        super(cause.getCause() != null ? cause.getCause() : cause);
        this.statusCode = cause.statusCode;
        this.networkResponse = cause.statusCode == 0 ? null : new HttpResponse(cause.statusCode);
    }
}
