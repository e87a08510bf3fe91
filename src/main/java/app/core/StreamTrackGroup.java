package app.core;

/** One group of tracks as the mobile live screen reads it: the formats it offers (see TrackGroup). */
public class StreamTrackGroup extends TrackGroup {
    public StreamTrackGroup(ci0... formats) {
        super(formats);
    }
}
