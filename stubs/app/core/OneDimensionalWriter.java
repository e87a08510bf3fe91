// Stands in for the static helpers of the barcode library's one-dimensional code writer (ZXing).
package app.core;

public final class OneDimensionalWriter {
    private OneDimensionalWriter() {
    }

    /** Throws IllegalArgumentException unless every character is a digit 0-9. */
    public static void checkNumeric(String contents) {
        for (int i = 0; i < contents.length(); i++) {
            char c = contents.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("Input should only contain digits 0-9");
            }
        }
    }

    /**
     * Writes runs of the given widths into target from pos, alternating colour from startColor.
     * Returns the number of modules written.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int written = 0;
        for (int width : pattern) {
            for (int j = 0; j < width; j++) {
                target[pos++] = color;
            }
            written += width;
            color = !color;
        }
        return written;
    }
}
