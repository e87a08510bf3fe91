package app.core;

/** One group of tracks: the formats it offers. */
public class StreamTrackGroup {
    public final int length;
    public final TrackFormat[] formats;

    public StreamTrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
