// Stands in for a library's exception that carries a status code (renamed in the shrunk build).
package app.core;

/** A failure with the status code that caused it. */
public class StatusException extends Exception {
    public final int statusCode;

    public StatusException(int statusCode, Exception cause) {
        super("Status " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
