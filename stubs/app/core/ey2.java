// Stand-in for the HTTP request queue's error type (shrunk library class, not served).
package app.core;

/** A failed request: the HTTP status (0 when no response came) and the cause. */
public class ey2 extends Exception {
    public int statusCode;

    public ey2(String message) {
        super(message);
    }

    public ey2(Throwable cause) {
        super(cause);
    }
}
