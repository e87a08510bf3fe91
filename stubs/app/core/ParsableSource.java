// Stands in for the missing base of FlaggedSource: keeps the parser state it is built with and asks subclasses for the fallback answer.
package app.core;

public abstract class ParsableSource {
    public final DateUtils2 state;

    public ParsableSource(DateUtils2 state) {
        this.state = state;
    }

    /** The answer used when nothing else decides. */
    public abstract boolean fallback();
}
