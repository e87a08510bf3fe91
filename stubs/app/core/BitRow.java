// Stands in for the barcode library's row of bits (ZXing BitArray): set = dark pixel.
package app.core;

public final class BitRow {
    public final int size;
    public final boolean[] bits;

    public BitRow(boolean[] bits) {
        this.bits = bits;
        this.size = bits.length;
    }

    public boolean get(int i) {
        return bits[i];
    }

    /** Index of the first set bit at or after from, or size if none. */
    public int nextSet(int from) {
        int i = Math.max(from, 0);
        while (i < size && !bits[i]) {
            i++;
        }
        return Math.min(i, size);
    }

    /** True when no bit in [start, end) is set. */
    public boolean isRangeClear(int start, int end) {
        for (int i = start; i < end; i++) {
            if (bits[i]) {
                return false;
            }
        }
        return true;
    }
}
