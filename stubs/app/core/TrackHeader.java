// Stands in for the media player's MP4 track description (shrunk ExoPlayer Track, not served).
package app.core;

/** The track a sample table belongs to: id, type and timescale. */
public final class TrackHeader {
    public final int id;
    public final int type;
    public final long timescale;

    public TrackHeader(int id, int type, long timescale) {
        this.id = id;
        this.type = type;
        this.timescale = timescale;
    }
}
