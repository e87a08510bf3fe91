/*
 * Turns a text into a Codabar module pattern for the barcode writer base type lp1, one boolean per
 * module with true for a bar. c() first settles the guard characters, then sizes the output from
 * the inner characters. It then emits seven elements per character from the kq.d/kq.e lookup, with
 * a one-module space between characters; e() names the only format produced.
 */
package app.core;

import com.google.zxing.BarcodeFormat;
import java.util.Collections;
import java.util.Set;

public final class CodabarEncoder extends lp1 {
    public static final char[] startGuards = {'A', 'B', 'C', 'D'};
    public static final char[] stopGuards = {'T', 'N', '*', 'E'};
    public static final char[] extraChars = {'/', ':', '+', '.'};
    public static final char defaultGuard = startGuards[0];

    @Override
    public final boolean[] c(String contents) {
        String concat = contents;
        // Input shorter than two characters is wrapped in 'A' without any guard checks: "" becomes
        // "AA", while "A" becomes "AAA" and then fails on the inner 'A'.
        if (contents.length() < 2) {
            concat = defaultGuard + contents + defaultGuard;
        } else {
            char firstChar = Character.toUpperCase(contents.charAt(0));
            char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
            char[] guards = startGuards;
            boolean startsWithStart = kq.i(firstChar, guards);
            boolean endsWithStart = kq.i(lastChar, guards);
            char[] altGuards = stopGuards;
            boolean startsWithStop = kq.i(firstChar, altGuards);
            boolean endsWithStop = kq.i(lastChar, altGuards);
            // Ends are compared upper-cased. An opener from A-D needs a closer from A-D, and an
            // opener from T, N, * or E needs a closer from that same set. Text with no opener gets
            // 'A' on both sides unless its last character is a guard, so "123" becomes "A123A"
            // while "A12" throws.
            if (!startsWithStart) {
                if (!startsWithStop) {
                    if (endsWithStart || endsWithStop) {
                        throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
                    }
                    concat = defaultGuard + contents + defaultGuard;
                } else if (!endsWithStop) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
                }
            } else if (!endsWithStart) {
                throw new IllegalArgumentException("Invalid start/end guards: ".concat(contents));
            }
        }
        // The 20 budgets 10 modules for each of the two guards, and each inner character adds 9 or
        // 10; for "A1A" that gives 29, and the array adds one gap per adjacent pair, so it holds
        // 31 booleans.
        int length = 20;
        for (int index = 1; index < concat.length() - 1; index++) {
            if (Character.isDigit(concat.charAt(index)) || concat.charAt(index) == '-' || concat.charAt(index) == '$') {
                length += 9;
            } else if (kq.i(concat.charAt(index), extraChars)) {
                length += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + concat.charAt(index) + "'");
            }
        }
        boolean[] result = new boolean[concat.length() - 1 + length];
        int position = 0;
        for (int charIndex = 0; charIndex < concat.length(); charIndex++) {
            char current = Character.toUpperCase(concat.charAt(charIndex));
            // Stop-set guards at either end are drawn with the pattern of their start-set partner.
            if (charIndex == 0 || charIndex == concat.length() - 1) {
                if (current == '*') {
                    current = 'C';
                } else if (current == 'E') {
                    current = 'D';
                } else if (current == 'N') {
                    current = 'B';
                } else if (current == 'T') {
                    current = 'A';
                }
            }
            // A missed lookup leaves the encoding at 0, which is drawn as seven narrow elements.
            int charEncoding = 0;
            for (int lookup = 0; lookup < kq.d.length; lookup++) {
                if (current == kq.d[lookup]) {
                    charEncoding = kq.e[lookup];
                    break;
                }
            }
            // Seven elements per character; a set bit makes the element two modules wide
            boolean color = true;
            int run = 0;
            for (int bit = 0; bit < 7; ) {
                result[position] = color;
                position++;
                if (((1 << (6 - bit)) & charEncoding) == 0 || run == 1) {
                    color ^= true;
                    bit++;
                    run = 0;
                } else {
                    run++;
                }
            }
            // The space between characters is skipped after the last character, matching the
            // length - 1 gaps counted in the array size.
            if (charIndex < concat.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }

    /**
     * Reports the single format this encoder produces.
     */
    @Override
    public final Set e() {
        return Collections.singleton(BarcodeFormat.CODABAR);
    }
}
