package app.core;

import java.io.IOException;

/**
 * retryable tells callers whether the load may be tried again. errorType says which factory made
 * it.
 */
public class LoadException extends IOException {
    public final boolean retryable;
    public final int errorType;

    public LoadException(String message, Exception cause, boolean retryable, int errorType) {
        super(message, cause);
        this.retryable = retryable;
        this.errorType = errorType;
    }

    /**
     * Runtime failures are retryable, with type 1.
     */
    public static LoadException wrapRuntime(String js, RuntimeException e) {
        return new LoadException(js, e, true, 1);
    }

    /**
     * Other exceptions are retryable, with type 4.
     */
    public static LoadException wrapException(String js, Exception e) {
        return new LoadException(js, e, true, 4);
    }

    /**
     * Used when there is no cause. Not retryable, with type 1.
     */
    public static LoadException withoutCause(String js) {
        return new LoadException(js, null, false, 1);
    }
}
