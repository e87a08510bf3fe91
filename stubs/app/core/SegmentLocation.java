// Stands in for the media player's DASH ranged URI (shrunk ExoPlayer RangedUri, not served).
package app.core;

/** A byte range of a URL: start and length (-1 = to the end). */
public final class SegmentLocation {
    public final String url;
    public final long start;
    public final long length;

    public SegmentLocation(String url, long start, long length) {
        this.url = url;
        this.start = start;
        this.length = length;
    }
}
