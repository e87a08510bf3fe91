// Stands in for the media player's seek point (shrunk ExoPlayer SeekPoint, not served).
package app.core;

/** A time in microseconds and the byte position to read from for it. */
public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
