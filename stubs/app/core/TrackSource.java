// Stands in for the mp4 extractor's track description (shrunk ExoPlayer Track): the track's format.
package app.core;

public class TrackSource {
    public TrackFormat format;
}
