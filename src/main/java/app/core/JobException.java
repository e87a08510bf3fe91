package app.core;

/** A failure of an AsyncJob run, wrapping its cause. */
public final class JobException extends Exception {
    public JobException(Throwable cause) {
        super(cause);
    }
}
