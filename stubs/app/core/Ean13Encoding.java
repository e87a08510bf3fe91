// Stands in for the barcode library's EAN-13 first-digit table (ZXing EAN13Reader statics).
package app.core;

public final class Ean13Encoding {
    private Ean13Encoding() {
    }

    /** Parity of the six left digits (bit 5 = first, set = even) for each first digit. */
    public static final int[] firstDigitParities = {
            0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
}
