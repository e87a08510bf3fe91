// Stands in for the media player's pair of seek points (shrunk ExoPlayer SeekMap.SeekPoints, not served).
package app.core;

/** The seek points at or before (first) and after (second) a requested time; equal on an exact hit. */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
