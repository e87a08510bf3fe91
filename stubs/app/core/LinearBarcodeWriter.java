// Stands in for the barcode library's one-dimensional code writer base (ZXing OneDimensionalCodeWriter).
package app.core;

import java.util.Set;

/** A writer that turns contents into one row of bars (true = dark module); lp1 is the same base under its shrunk names. */
public abstract class LinearBarcodeWriter extends lp1 {
    /** The barcode formats this writer makes. */
    public abstract Set getFormats();

    /** The modules of the encoded row. */
    public abstract boolean[] encode(String contents);

    @Override
    public boolean[] c(String contents) {
        return encode(contents);
    }

    @Override
    public Set e() {
        return getFormats();
    }
}
