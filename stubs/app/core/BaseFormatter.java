// Stands in for the barcode library's weight decoder base (ZXing AI013x0xDecoder), renamed in the shrunk build.
package app.core;

/** Writes a weight field: an application-identifier prefix, then the value less its offset. */
public abstract class BaseFormatter {
    public final ParentFormatter parent;

    protected BaseFormatter(ParentFormatter parent) {
        this.parent = parent;
    }

    /** Appends the "(AI)" prefix that suits value. */
    public abstract void appendPrefix(int value, StringBuilder builder);

    /** The weight with the prefix's offset removed. */
    public abstract int stripOffset(int value);
}
