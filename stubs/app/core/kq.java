// Stands in for the barcode library's Codabar reader statics (shrunk ZXing CodaBarReader, not served under this name).
package app.core;

public final class kq {
    private kq() {
    }

    /** The Codabar characters, in the order of e. */
    public static final char[] d = "0123456789-$:/.+ABCD".toCharArray();
    /** Per character of d, its seven elements (bar, space, ...) with wide ones as set bits, first element highest. */
    public static final int[] e = {
            0x03, 0x06, 0x09, 0x60, 0x12, 0x42, 0x21, 0x24, 0x30, 0x48,
            0x0C, 0x18, 0x45, 0x51, 0x54, 0x15, 0x1A, 0x29, 0x0B, 0x0E};

    /** True when key is in array. */
    public static boolean i(char key, char[] array) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
