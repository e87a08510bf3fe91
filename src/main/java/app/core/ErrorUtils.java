package app.core;

/** Throws a caught failure again on the thread that runs the call. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** Throws error when it is unchecked (a RuntimeException or an Error); otherwise returns. */
    public static void rethrow(Object error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
    }
}
