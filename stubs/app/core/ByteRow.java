// Stands in for the barcode library's row of module bytes (ZXing PDF417 BarcodeRow), renamed in the shrunk build.
package app.core;

/** One row of a 2D barcode: one byte per module, 1 = dark. */
public final class ByteRow {
    public final byte[] bytes;

    public ByteRow(int width) {
        this.bytes = new byte[width];
    }
}
