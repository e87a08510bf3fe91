// Stands in for the barcode library's UPC-E tables and expansion (ZXing UPCEReader statics).
package app.core;

public final class UpcEEncoding {
    private UpcEEncoding() {
    }

    /**
     * Parity of the six digits (bit 5 = first, set = even) by number system 0/1 and check digit.
     */
    public static final int[][] numberSystemParities = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}};

    /** Expands a UPC-E string (number system, six digits, optional check digit) to its UPC-A form. */
    public static String toUpcA(String upce) {
        String d = upce.substring(1, 7);
        StringBuilder result = new StringBuilder(12).append(upce.charAt(0));
        char last = d.charAt(5);
        switch (last) {
            case '0':
            case '1':
            case '2':
                result.append(d, 0, 2).append(last).append("0000").append(d, 2, 5);
                break;
            case '3':
                result.append(d, 0, 3).append("00000").append(d, 3, 5);
                break;
            case '4':
                result.append(d, 0, 4).append("00000").append(d.charAt(4));
                break;
            default:
                result.append(d, 0, 5).append("0000").append(last);
                break;
        }
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
}
