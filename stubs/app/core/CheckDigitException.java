// Stands in for the barcode library's failed check-digit exception (ZXing ChecksumException).
package app.core;

public final class CheckDigitException extends DecodeException {
    private static final CheckDigitException INSTANCE = new CheckDigitException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }

    private CheckDigitException() {
        super(null);
    }

    /** The shared instance, or a new one when stack traces are enabled. */
    public static CheckDigitException instance() {
        return STACK_TRACES_ENABLED ? new CheckDigitException() : INSTANCE;
    }
}
