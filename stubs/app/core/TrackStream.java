// Stands in for the media player's sample stream (shrunk ExoPlayer SampleStream, not served).
package app.core;

/** Samples of one track. readData returns -5 (format read), -4 (buffer read) or -3 (nothing read). */
public interface TrackStream {
    boolean isReady();

    void maybeThrowError();

    int readData(FormatSlot formatSlot, SampleBuffer buffer, int readFlags);

    /** Skips to positionUs; returns the number of samples skipped. */
    int skipData(long positionUs);
}
