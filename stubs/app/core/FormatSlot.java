// Stands in for the media player's format holder (shrunk ExoPlayer FormatHolder, not served).
package app.core;

/** Receives the format a stream reads. */
public class FormatSlot {
    public Object format;
}
