/*
 * Decodes one Code 39 barcode from a single scanned row. decodeRow measures the runs of
 * alternating pixel values nine at a time, looks for the start pattern with enough clear space
 * before it, and reads characters until the stop pattern. It then checks the space after the stop
 * pattern, can verify and strip a modulo-43 check character, and returns the text with scan points
 * at the middles of the start and stop patterns. findNarrowWidth turns nine run widths into a bit
 * pattern of the three wide runs, and the counters and result builder are shared fields that are
 * reset at the start of every decodeRow call.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends RowReader {
    /**
     * Patterns in the order of the alphabet string used below, so a pattern's index here is the
     * index of its character in that string.
     */
    public static final int[] CHARACTER_ENCODINGS = {52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
    public final boolean usingCheckDigit;
    public final StringBuilder decodeResultBuilder;
    public final int[] counters;

    public Code39Reader(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        this.decodeResultBuilder = new StringBuilder(20);
        this.counters = new int[9];
    }

    /**
     * Raises a threshold step by step: each round takes the smallest width above the current
     * threshold, counts every wider run as wide and sets bit (8 - i) for it. Exactly three wide
     * runs give the pattern unless one of them is at least half their total width, which gives -1;
     * fewer than three give -1, and more raise the threshold and retry. Example:
     * [1,1,3,1,3,1,1,3,1] gives threshold 1 and wide runs at 2, 4 and 7, so bits 64+16+2 = 82 with
     * a total of 9; no run has 2x ≥ 9, so the result is 82.
     */
    public static int findNarrowWidth(int[] counters) {
        int length = counters.length;
        int maxNarrowCounter = 0;
        while (true) {
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            int totalWideWidth = 0;
            int wideCount = 0;
            int pattern = 0;
            for (int i = 0; i < length; i++) {
                int counter = counters[i];
                if (counter > minCounter) {
                    pattern |= 1 << ((length - 1) - i);
                    wideCount++;
                    totalWideWidth += counter;
                }
            }
            if (wideCount == 3) {
                for (int i = 0; i < length && wideCount > 0; i++) {
                    int counter = counters[i];
                    if (counter > minCounter) {
                        wideCount--;
                        if ((counter << 1) >= totalWideWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            if (wideCount <= 3) {
                return -1;
            }
            maxNarrowCounter = minCounter;
        }
    }

    @Override // app.core.RowReader
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws CodeNotFoundException, CheckDigitException {
        int[] theCounters = this.counters;
        Arrays.fill(theCounters, 0);
        StringBuilder result = this.decodeResultBuilder;
        result.setLength(0);
        int width = row.size;
        // Scanning starts on the first set pixel, so counters[0] always counts set pixels; isWhite
        // false means the run being counted is of set pixels.
        int position = row.nextSet(0);
        int length = theCounters.length;
        int counterPosition = 0;
        boolean isWhite = false;
        int patternStart = position;
        while (position < width) {
            if (row.get(position) != isWhite) {
                theCounters[counterPosition] = theCounters[counterPosition] + 1;
            } else {
                if (counterPosition == length - 1) {
                    // 148 is the one pattern that the character loop below maps to '*', and here
                    // it marks the start.
                    if (findNarrowWidth(theCounters) == 148) {
                        int patternWidth = position - patternStart;
                        // The space before the start pattern, half as wide as the pattern and
                        // clamped at the row start, must be clear; for example a pattern at 100
                        // with width 40 needs 80 to 100 clear.
                        int quietStart = Math.max(0, patternStart - (patternWidth / 2));
                        if (row.isRangeClear(quietStart, patternStart)) {
                            int[] startRange = {patternStart, position};
                            int end = row.size;
                            int nextStart = row.nextSet(startRange[1]);
                            // Once a start pattern is accepted, any later failure throws instead
                            // of resuming the search along the row.
                            while (true) {
                                RowReader.recordCounts(nextStart, row, theCounters);
                                int pattern = findNarrowWidth(theCounters);
                                if (pattern < 0) {
                                    throw CodeNotFoundException.INSTANCE;
                                }
                                int index = 0;
                                char decodedChar = '*';
                                while (true) {
                                    if (index >= 43) {
                                        // A pattern that is not in the table is accepted only if
                                        // it is 148, which leaves decodedChar as '*'.
                                        if (pattern != 148) {
                                            throw CodeNotFoundException.INSTANCE;
                                        }
                                        break;
                                    }
                                    if (CHARACTER_ENCODINGS[index] == pattern) {
                                        decodedChar = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(index);
                                        break;
                                    }
                                    index++;
                                }
                                result.append(decodedChar);
                                int afterChar = nextStart;
                                for (int counter : theCounters) {
                                    afterChar += counter;
                                }
                                // The next character starts at the first set pixel after this one,
                                // which skips the gap between characters.
                                int following = row.nextSet(afterChar);
                                if (decodedChar == '*') {
                                    result.setLength(result.length() - 1);
                                    int patternSize = 0;
                                    for (int counter : theCounters) {
                                        patternSize += counter;
                                    }
                                    // Unless the stop pattern reaches the end of the row, the
                                    // space after it must be at least half the pattern width; with
                                    // patternSize 40, a gap of 20 passes and a gap of 15 fails
                                    // because 15 * 2 < 40.
                                    if (following != end && ((following - nextStart) - patternSize) << 1 < patternSize) {
                                        throw CodeNotFoundException.INSTANCE;
                                    }
                                    // The last character must equal the alphabet character at the
                                    // sum of the other characters' indices modulo 43, and it is
                                    // then removed. Example: in "ABL", A is 10 and B is 11, so the
                                    // sum is 21, character 21 is L, and the result is "AB".
                                    if (this.usingCheckDigit) {
                                        int checkPosition = result.length() - 1;
                                        int total = 0;
                                        for (int i = 0; i < checkPosition; i++) {
                                            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(result.charAt(i));
                                        }
                                        if (result.charAt(checkPosition) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                                            throw CheckDigitException.instance();
                                        }
                                        result.setLength(checkPosition);
                                    }
                                    if (result.length() == 0) {
                                        throw CodeNotFoundException.INSTANCE;
                                    }
                                    float left = (startRange[1] + startRange[0]) / 2.0f;
                                    ScanPoint[] points = {new ScanPoint(left, rowNumber), new ScanPoint((patternSize / 2.0f) + nextStart, rowNumber)};
                                    return new DecodeResult(result.toString(), null, points, BarcodeFormat.CODE_39);
                                }
                                nextStart = following;
                            }
                        }
                    }
                    // No start pattern here, so the first two runs are dropped, the other seven
                    // widths slide down and counting goes on; the search moves forward one pair of
                    // runs at a time.
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, length - 2);
                    theCounters[length - 2] = 0;
                    theCounters[length - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            position++;
        }
        // Reached only when the row ends without a start pattern that passes both checks.
        throw CodeNotFoundException.INSTANCE;
    }
}
