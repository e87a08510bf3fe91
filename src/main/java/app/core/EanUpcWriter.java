/*
 * Turns a digit string into a boolean module array for one of three retail symbologies, chosen by
 * variant. encode first settles the length: it computes and appends a missing check digit, or it
 * verifies a digit that is already there. It then rejects non-digits and lays down guard and digit
 * patterns from UpcEanSupport from left to right. pos always holds the next free module, and each
 * appendPattern call returns the width it wrote.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import java.util.Collections;
import java.util.Set;

/**
 * Encodes EAN-13 (variant 0), EAN-8 (variant 1) or UPC-E (any other variant) contents
 * into a row of bars.
 */
public final class EanUpcWriter extends LinearBarcodeWriter {

    /**
     * Picks the symbology. getFormats and encode both match only 0 and 1 explicitly, so every
     * other value goes to UPC-E.
     */
    public final int variant;
    public EanUpcWriter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Set getFormats() {

       switch (variant) {
            case 1:
                return Collections.singleton(BarcodeFormat.EAN_8);
            default:
                return Collections.singleton(BarcodeFormat.UPC_E);
            case 0:
                return Collections.singleton(BarcodeFormat.EAN_13);
        }
    }

    @Override
    public final boolean[] encode(String contents) {
        switch (variant) {
            case 1: {
                    int length = contents.length();
                    switch (length) {
                        case 7:
                            // No check digit present, calculate it and add it
                            int check;
                            try {
                                check = UpcEanSupport.getStandardChecksum(contents);
                            } catch (CachedException ce) {
                                throw new IllegalArgumentException(ce);
                            }
                            // Appending the int adds one decimal digit, so 7 characters become 8
                            // and the later charAt(7) is in range.
                            contents += check;
                            break;
                        case 8:
                            try {
                                if (!UpcEanSupport.checkStandardChecksum(contents)) {
                                    throw new IllegalArgumentException("Contents do not pass checksum");
                                }
                            } catch (CachedException ignored) {
                                throw new IllegalArgumentException("Illegal contents");
                            }
                            break;
                        default:
                            throw new IllegalArgumentException(
                                    "Requested contents should be 7 or 8 digits long, but got " + length);
                    }

                    // Runs after the check digit is settled, so the appended digit is checked as
                    // well.
                    OneDimensionalWriter.checkNumeric(contents);

                    // 67 modules: a 3-module guard at each end, the 5-module centre guard, and 8
                    // digits of 7 modules each (3+28+5+28+3).
                    boolean[] result = new boolean[67];
                    int pos = 0;

                    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.startEndPattern, true);

                    // Left-half digits pass false to appendPattern and right-half digits pass
                    // true. Keep that split, because the EAN layout mirrors the two halves.
                    for (int i = 0; i <= 3; i++) {
                        int digit = Character.digit(contents.charAt(i), 10);
                        pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.digitPatterns[digit], false);
                    }

                    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.middlePattern, false);

                    for (int i = 4; i <= 7; i++) {
                        int digit = Character.digit(contents.charAt(i), 10);
                        pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.digitPatterns[digit], true);
                    }

                    OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.startEndPattern, true);

                    return result;
                }

            default: {
                    // UPCE
                    int length = contents.length();
                    switch (length) {
                        case 7:
                            // No check digit present, calculate it and add it
                            int check;
                            try {
                                // The UPC-E check digit is defined over the UPC-A expansion, so
                                // the digits are expanded by toUpcA before the checksum is
                                // computed or verified.
                                check = UpcEanSupport.getStandardChecksum(UpcEEncoding.toUpcA(contents));
                            } catch (CachedException ce) {
                                throw new IllegalArgumentException(ce);
                            }
                            contents += check;
                            break;
                        case 8:
                            try {
                                if (!UpcEanSupport.checkStandardChecksum(UpcEEncoding.toUpcA(contents))) {
                                    throw new IllegalArgumentException("Contents do not pass checksum");
                                }
                            } catch (CachedException ignored) {
                                throw new IllegalArgumentException("Illegal contents");
                            }
                            break;
                        default:
                            throw new IllegalArgumentException(
                                    "Requested contents should be 7 or 8 digits long, but got " + length);
                    }

                    OneDimensionalWriter.checkNumeric(contents);

                    // Index 0 is the number system. Only 0 or 1 is accepted, and it selects the
                    // row of numberSystemParities.
                    int firstDigit = Character.digit(contents.charAt(0), 10);
                    if (firstDigit != 0 && firstDigit != 1) {
                        throw new IllegalArgumentException("Number system must be 0 or 1");
                    }

                    int checkDigit = Character.digit(contents.charAt(7), 10);
                    // The number system picks the row and the check digit picks the column.
                    // Neither digit is drawn; both are carried only by the parity of the six
                    // middle digits.
                    int parities = UpcEEncoding.numberSystemParities[firstDigit][checkDigit];

                    // 51 modules: the 3-module start guard, 6 digits of 7 modules and the 6-module
                    // UPC-E end guard (3+42+6).
                    boolean[] result = new boolean[51];
                    int pos = 0;

                    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.startEndPattern, true);

                    for (int i = 1; i <= 6; i++) {
                        int digit = Character.digit(contents.charAt(i), 10);
                        // Bit (6 - i) gives the parity for position i, most significant bit first:
                        // i=1 tests bit 5 and i=6 tests bit 0. A set bit adds 10 to the index,
                        // which moves it into the second pattern set; for example, digit 4 uses
                        // entry 14.
                        if ((parities >> (6 - i) & 1) == 1) {
                            digit += 10;
                        }
                        pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.parityDigitPatterns[digit], false);
                    }

                    // UPC-E has no centre guard. The end guard closes the symbol, and its returned
                    // width is not needed.
                    OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.upcEEndPattern, false);

                    return result;
                }
            // This case body has no braces. Its locals, such as length and result, do not clash
            // with the other cases because those cases scope theirs in blocks.
            case 0:
                int length = contents.length();
                switch (length) {
                    case 12:
                        // No check digit present, calculate it and add it
                        int check;
                        try {
                            check = UpcEanSupport.getStandardChecksum(contents);
                        } catch (CachedException ce) {
                            throw new IllegalArgumentException(ce);
                        }
                        contents += check;
                        break;
                    case 13:
                        try {
                            if (!UpcEanSupport.checkStandardChecksum(contents)) {
                                throw new IllegalArgumentException("Contents do not pass checksum");
                            }
                        } catch (CachedException ignored) {
                            throw new IllegalArgumentException("Illegal contents");
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(
                                "Requested contents should be 12 or 13 digits long, but got " + length);
                }

                OneDimensionalWriter.checkNumeric(contents);

                int firstDigit = Character.digit(contents.charAt(0), 10);
                // The leading digit gets no bars of its own. It is encoded only through which of
                // the six left-half digits use the alternate pattern set.
                int parities = Ean13Encoding.firstDigitParities[firstDigit];
                // 95 modules: two 3-module end guards, the 5-module centre guard and 12 drawn
                // digits of 7 modules each (3+42+5+42+3).
                boolean[] result = new boolean[95];
                int pos = 0;

                pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.startEndPattern, true);

                for (int i = 1; i <= 6; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    if ((parities >> (6 - i) & 1) == 1) {
                        digit += 10;
                    }
                    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.parityDigitPatterns[digit], false);
                }

                pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.middlePattern, false);

                // Digits 7 to 12, which include the check digit, use the plain right-half
                // patterns.
                for (int i = 7; i <= 12; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    pos += OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.digitPatterns[digit], true);
                }

                OneDimensionalWriter.appendPattern(result, pos, UpcEanSupport.startEndPattern, true);

                return result;
            }
    }
}
