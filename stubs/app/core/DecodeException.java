// Stands in for the barcode library's base decode exception (ZXing ReaderException), renamed in the shrunk build.
package app.core;

/** Base of the barcode decode failures; stack traces are left empty unless enabled. */
public abstract class DecodeException extends Exception {
    public static final boolean STACK_TRACES_ENABLED = false;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    protected DecodeException(Throwable cause) {
        super(cause);
    }
}
