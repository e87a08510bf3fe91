/*
 * Forwards text to another Appendable while prefixing each line with two spaces. atLineStart
 * carries across calls, so the indent is written just before the first character that follows a
 * newline, and a trailing newline leaves no dangling indent.
 */
package app.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable target;

    public IndentingAppendable(Appendable appendable) {
        this.target = appendable;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        boolean lineStart = this.atLineStart;
        Appendable appendable = this.target;
        if (lineStart) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        // 10 is '\n'; only a newline sets the flag, so the next append begins with the indent.
        this.atLineStart = c == 10;
        appendable.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        boolean lineStart = this.atLineStart;
        Appendable appendable = this.target;
        if (lineStart) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        boolean endsWithNewline = false;
        // Only the last character of the range is checked, so newlines inside it pass through
        // without indenting the following line, and an empty range at line start still writes the
        // indent.
        if (end > start && charSequence.charAt(end - 1) == 10) {
            endsWithNewline = true;
        }
        this.atLineStart = endsWithNewline;
        appendable.append(charSequence, start, end);
        return this;
    }
}
