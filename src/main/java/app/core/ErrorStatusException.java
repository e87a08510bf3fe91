package app.core;

/**
 * Carries a status code together with the exception that caused it.
 */
public final class ErrorStatusException extends StatusException {
    public ErrorStatusException(int statusCode, Exception exception) {
        super(statusCode, exception);
    }
}
