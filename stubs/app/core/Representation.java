// Stands in for the shrunk build's renamed copy of ExoPlayer's DASH Representation: one encoding of the stream,
// its base URLs and the end of its segment index.
package app.core;

public class Representation {
    /** The representation's format. */
    public final TrackFormat type;
    /** UrlOption entries (the base URLs). */
    public final EntryList baseUrls;
    /** End of the segment index in us, or -9223372036854775807 when unknown. */
    public final long indexEndUs;

    public Representation(TrackFormat type, EntryList baseUrls, long indexEndUs) {
        this.type = type;
        this.baseUrls = baseUrls;
        this.indexEndUs = indexEndUs;
    }

    public long getIndexEndUs() {
        return indexEndUs;
    }
}
