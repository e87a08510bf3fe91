// Stands in for the media player's DASH representation as segment lookups take it (shrunk ExoPlayer Representation).
package app.core;

/** The representation a segment is looked up for; the list index reads nothing from it. */
public final class StreamPeriod {
    public final String baseUrl;

    public StreamPeriod(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
