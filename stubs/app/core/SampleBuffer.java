// Stands in for the media player's decoder input buffer (shrunk ExoPlayer DecoderInputBuffer, not served).
package app.core;

/** One sample read from a stream: flags (4 = end of stream), time and whether it waits for keys. */
public class SampleBuffer {
    public int flags;
    public long timeUs;
    public boolean waitingForKeys;

    public void clear() {
        flags = 0;
        timeUs = 0;
        waitingForKeys = false;
    }
}
