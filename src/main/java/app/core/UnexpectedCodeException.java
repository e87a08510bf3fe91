/*
 * Wraps a cause in an unchecked exception with a fixed message.
 */
package app.core;

public final class UnexpectedCodeException extends RuntimeException {
    public UnexpectedCodeException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
