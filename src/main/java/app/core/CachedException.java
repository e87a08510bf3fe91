/*
 * Supplies decode failures without building a new exception on each call while stack traces are
 * off.
 */
package app.core;

/**
 * A preallocated exception, reused unless stack traces are enabled.
 */
public final class CachedException extends DecodeException {
    public static final CachedException PREALLOCATED = new CachedException();
    static {
        PREALLOCATED.setStackTrace(DecodeException.EMPTY_STACK_TRACE);
    }
    /**
     * With traces disabled, every call returns the same object, so callers must not rely on its
     * identity or store state in it.
     */
    public static CachedException obtain() {
        if (DecodeException.STACK_TRACES_ENABLED) {
            return new CachedException();
        } else {
            return PREALLOCATED;
        }
    }
    protected CachedException() {
        super(null);
    }
}
