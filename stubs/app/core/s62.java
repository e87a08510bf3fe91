// Stand-in for the media player's seek map interface (shrunk ExoPlayer SeekMap, not served).
package app.core;

/** Maps a time in a stream to the byte positions to seek to. */
public interface s62 {
    boolean isSeekable();

    /** The duration in microseconds, or C.TIME_UNSET (-9223372036854775807). */
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
