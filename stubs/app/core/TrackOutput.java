// Stands in for the media player's track output (shrunk ExoPlayer TrackOutput, not served).
package app.core;

import java.io.IOException;

/** Receives one track's format, sample bytes and sample metadata from an extractor. */
public interface TrackOutput {
    void format(LoadListener format);

    /** Reads up to length sample bytes from input; returns the count, or -1 at the end. */
    int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException;

    /** Takes length sample bytes from data (declared under this name by its implementers). */
    void setDrmInitData(int length, ByteBuffer2 data);

    /** Takes length sample bytes from data. */
    default void sampleData(int length, ByteBuffer2 data) {
        setDrmInitData(length, data);
    }

    /** Ends a sample: its time, flags (1 = key frame), size, bytes after it and encryption. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
