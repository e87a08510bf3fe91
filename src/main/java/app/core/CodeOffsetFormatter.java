package app.core;

/**
 * Mode 0 always writes "(3103)" and never changes the value. Other modes split values at 10000.
 */
public final class CodeOffsetFormatter extends BaseFormatter {
    public final int mode;

    public CodeOffsetFormatter(int mode, ParentFormatter parentFormatter) {
        super(parentFormatter);
        this.mode = mode;
    }

    // Appends the bracketed code prefix for the current mode
    @Override
    public final void appendPrefix(int value, StringBuilder builder) {
        switch (mode) {
            case 0:
                String prefix = "(3103)";
                builder.append(prefix);
                break;
            default:
                // For example, 9999 gives "(3202)" and 10005 gives "(3203)", which stripOffset
                // turns into 5.
                builder.append(value < 10000 ? "(3202)" : "(3203)");
                break;
        }
    }

    // Outside mode 0, values of 10000 and above carry an offset that is removed
    @Override
    public final int stripOffset(int value) {
        switch (mode) {
            case 0:
                return value;
            default:
                return value >= 10_000 ? value - 10_000 : value;
        }
    }
}
