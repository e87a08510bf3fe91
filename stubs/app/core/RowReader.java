// Stands in for the barcode library's one-dimensional row reader base (ZXing OneDReader).
package app.core;

import java.util.Map;

/** Reads a barcode from one row of pixels. */
public abstract class RowReader {
    public abstract DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws DecodeException;

    /**
     * Fills counters with the widths of the runs of alternating pixels from start. Throws
     * CodeNotFoundException when the row ends before all but the last run are complete.
     */
    public static void recordCounts(int start, BitRow row, int[] counters) throws CodeNotFoundException {
        int numCounters = counters.length;
        java.util.Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) {
            throw CodeNotFoundException.INSTANCE;
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            i++;
        }
        if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
            throw CodeNotFoundException.INSTANCE;
        }
    }
}
