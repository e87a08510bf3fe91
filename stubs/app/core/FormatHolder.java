// Stands in for the shrunk build's merged class that, built with kind 17, is ExoPlayer's FormatHolder: it is a
// FormatSlot (the format holder the sample streams take) built the way EventMessageTrackOutput builds it.
package app.core;

public class FormatHolder extends FormatSlot {
    /** The merged class's kind (17 = format holder) and its second argument. */
    public final int kind;
    public final int arg;

    public FormatHolder(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
