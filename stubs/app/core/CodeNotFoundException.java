// Stands in for the barcode library's "no barcode found" exception (ZXing NotFoundException).
package app.core;

public final class CodeNotFoundException extends DecodeException {
    /** The shared instance; it carries no per-call state. */
    public static final CodeNotFoundException INSTANCE = new CodeNotFoundException();

    static {
        INSTANCE.setStackTrace(EMPTY_STACK_TRACE);
    }

    private CodeNotFoundException() {
        super(null);
    }
}
