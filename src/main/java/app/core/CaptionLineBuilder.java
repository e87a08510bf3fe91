/*
 * Collects caption text for one cue: characters go into currentLine, style change markers into
 * styleSpans and finished rows into completedLines. buildSpannedText turns the current line and
 * its markers into underline, italic and color spans. buildCue joins the completed lines with that
 * text, trims each to the columns left after indentation, and derives justification, horizontal
 * position and line for the cue.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionLineBuilder {

    /**
     * Used as the column width of a row: append stops at 32 characters and buildCue measures
     * columns against it.
     */
    private static final int MAX_ROWS = 32;

    public int captionMode;
    public final StringBuilder currentLine = new StringBuilder();
    public final ArrayList<wm> styleSpans = new ArrayList<>();
    public final ArrayList<CharSequence> completedLines = new ArrayList<>();

    public int row;
    public int indentCols;
    public int tabOffset;
    public int screenRows;

    public CaptionLineBuilder(int captionMode, int screenRows) {

        this.captionMode = captionMode;
        this.styleSpans.clear();
        this.completedLines.clear();
        this.currentLine.setLength(0);
        this.row = 15;
        this.indentCols = 0;
        this.tabOffset = 0;
        this.screenRows = screenRows;
    }

    public void append(char text) {

        /**
         * 32 is the maximum cols in a row.
         */

        if (currentLine.length() < MAX_ROWS) {
            currentLine.append(text);
        }
    }

    /**
     * Deletes the last character and pulls back by one every trailing style marker whose c offset
     * equals the old length, scanning from the end and stopping at the first that does not. For
     * example, "AB" with a marker at 2 leaves "A" with that marker at 1.
     */
    public void backspace() {
        final int length = currentLine.length();
        if (length > 0) {
            currentLine.delete(length - 1, length);
            for (int i = styleSpans.size() - 1; i >= 0; i--) {
                wm span = styleSpans.get(i);
                if (span.c == length) {
                    span.c--;
                } else {
                    break;
                }
            }
        }
    }

    public pu buildCue(int justification) {

        // Columns left after indent and tab: with indentCols 4 and tabOffset 0, rightCols is 28
        // and every line is cut to 28 characters.
        int startPadding = indentCols + tabOffset;
        int rightCols = MAX_ROWS - startPadding;

        /** build the cue text */
        SpannableStringBuilder cueString = new SpannableStringBuilder();
        for (int i = 0; i < completedLines.size(); i++) {
            CharSequence curString = completedLines.get(i);
            int maxLength = BuildInfo.sdkVersion;
            if (curString.length() > rightCols) {
                curString = curString.subSequence(0, rightCols);
            }
            cueString.append(curString).append('\n');
        }
        SpannableString curSpannedLine = buildSpannedText();
        int maxLength = BuildInfo.sdkVersion;
        cueString.append(curSpannedLine.length() > rightCols ? curSpannedLine.subSequence(0, rightCols) : curSpannedLine);
        // Null when there is no completed line and the current line is empty.
        if (cueString.length() == 0) { return null; }

        /** bind text, justification and position */
        int scrollDelta = rightCols - cueString.length();
        // scrollDelta is the width left unused, counting the newline after each completed line; it
        // goes negative when the joined text is longer than rightCols.
        int cueIndentCols = startPadding - scrollDelta;
        // With no justification given, mode 2 picks 1 when |cueIndentCols| < 3 or scrollDelta is
        // negative, and 2 when cueIndentCols is positive; all other cases pick 0.
        if (justification == Integer.MIN_VALUE) {
            if (captionMode == 2 && (Math.abs(cueIndentCols) < 3 || scrollDelta < 0)) {
                justification = 1;
            } else if (captionMode == 2 && cueIndentCols > 0) {
                justification = 2;
            } else {
                justification = 0;
            }
        }
        float position;
        if (justification != 1) {
            // Maps a column from 0..32 onto 0.1..0.9. Justification 0 with startPadding 4 gives 4
            // / 32 * 0.8 + 0.1 = 0.2; justification 2 uses 32 minus scrollDelta instead of
            // startPadding.
            position = (justification == 2 ? MAX_ROWS - scrollDelta : startPadding) / 32.0F * 0.8F + 0.1F;
        } else {
            position = 0.5F;
        }

        int line = this.row;
        // Rows above 7 count from row 17, so row 15 gives -2. Lower rows are shifted by screenRows
        // - 1 only in mode 1; row 3 with 4 screen rows gives 0.
        if (line > 7) {
            line = (line - 15) - 2;
        } else if (captionMode == 1) {
            line = line - (screenRows - 1);
        }

        /** return constructed cue */
        return new pu(
                cueString,
                Layout.Alignment.ALIGN_NORMAL,
                null,
                null,
                line,
                1,
                Integer.MIN_VALUE,
                position,
                justification,
                Integer.MIN_VALUE,
                -3.4028235E38F,
                -3.4028235E38F,
                -3.4028235E38F,
                false,
                -16777216,
                Integer.MIN_VALUE,
                0.0F
        );
    }

    public SpannableString buildSpannedText() {

        SpannableStringBuilder builder = new SpannableStringBuilder(currentLine);
        int length = builder.length();
        int italicStart = -1;
        int underlineStart = -1;
        // A color of -1 means no color span is open.
        int colorStart = 0;
        int color = -1;
        int nextColor = -1;
        boolean isNextItalicSet = false;
        for (int j = 0; j < styleSpans.size(); j++) {
            wm span = styleSpans.get(j);
            boolean nextUnderline = span.b;
            int styleColor = span.a;
            // style 8 keeps the previous italics and color, style 7 is italics
            if (styleColor != 8) {
                isNextItalicSet = styleColor == 7;
                if (styleColor != 7) {
                    nextColor = ym.A[styleColor];
                }
            }
            int nextSpanTransitionIndex = j + 1 < styleSpans.size()
                    ? styleSpans.get(j + 1).c
                    : length;
            // A marker whose next transition sits at its own offset covers no characters and is
            // skipped. Its style has already updated the pending italic and color, which carry on
            // to the next marker when that one is style 8.
            if (nextSpanTransitionIndex == span.c) {
                continue;
            }

            // Each style is closed at this marker's offset when it turns off and opened here when
            // it turns on.
            if (underlineStart != -1 && !nextUnderline) {
                builder.setSpan(new UnderlineSpan(), underlineStart, span.c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                underlineStart = -1;
            } else if (underlineStart == -1 && nextUnderline) {
                underlineStart = span.c;
            }

            if (italicStart != -1 && !isNextItalicSet) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, span.c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                italicStart = -1;
            } else if (italicStart == -1 && isNextItalicSet) {
                italicStart = span.c;
            }

            // A color change closes the previous color span, if any, at this offset and starts the
            // new color here.
            if (nextColor != color) {
                if(color != -1)
                {
                    builder.setSpan(new ForegroundColorSpan(color), colorStart, span.c, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                color = nextColor;
                colorStart = span.c;
            }
        }

        // Styles still open run to the line's length, and ones starting at the very end are
        // dropped so no empty span is set.
        if (underlineStart != -1 && underlineStart != length) {
            builder.setSpan(new UnderlineSpan(), underlineStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (italicStart != -1 && italicStart != length) {
            builder.setSpan(new StyleSpan(Typeface.ITALIC), italicStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (colorStart != length && color != -1) {
            builder.setSpan(new ForegroundColorSpan(color), colorStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return new SpannableString(builder);
    }

    public boolean isEmpty() {
        return styleSpans.isEmpty() && completedLines.isEmpty() && currentLine.length() == 0;
    }

}
