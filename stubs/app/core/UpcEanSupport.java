// Stands in for the barcode library's shared UPC/EAN patterns and check-digit helpers (ZXing UPCEANReader statics).
package app.core;

public final class UpcEanSupport {
    private UpcEanSupport() {
    }

    /** Start and end guard: bar, space, bar. */
    public static final int[] startEndPattern = {1, 1, 1};
    /** Middle guard: space, bar, space, bar, space. */
    public static final int[] middlePattern = {1, 1, 1, 1, 1};
    /** UPC-E end guard: six single-module runs. */
    public static final int[] upcEEndPattern = {1, 1, 1, 1, 1, 1};
    /** Odd-parity (L) run widths of digits 0-9. */
    public static final int[][] digitPatterns = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** Digits 0-9 in odd parity, then 10-19 in even parity (the L widths reversed). */
    public static final int[][] parityDigitPatterns = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            int[] l = digitPatterns[i];
            parityDigitPatterns[i] = l;
            parityDigitPatterns[i + 10] = new int[]{l[3], l[2], l[1], l[0]};
        }
    }

    /** True when the last digit of s is the check digit of the digits before it. */
    public static boolean checkStandardChecksum(String s) throws CachedException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return getStandardChecksum(s.substring(0, length - 1)) == check;
    }

    /** The UPC/EAN check digit of s: digits weigh 3 and 1 alternately from the right. */
    public static int getStandardChecksum(String s) throws CachedException {
        int sum = 0;
        for (int i = s.length() - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw CachedException.obtain();
            }
            sum += digit * weight;
        }
        return (1000 - sum) % 10;
    }
}
