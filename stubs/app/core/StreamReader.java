// Stands in for the shrunk build's renamed copy of ExoPlayer's ElementaryStreamReader: reads one elementary
// stream of a transport stream and writes its samples to a track output.
package app.core;

public interface StreamReader {
    /** Forgets any partly read data (called on seek). */
    void reset();

    /** Makes the reader's track on the extractor output, with an id from the setup. */
    void createTracks(ExtractorOutput extractorOutput, TrackSetup trackSetup);

    /** A packet starts: its flags and time (or -9223372036854775807, unset). */
    void seek(int flags, long timeUs);

    /** Reads the bytes of a packet from data. */
    void consume(ByteBuffer2 data) throws LoadException;

    /** The packet ended. */
    void release();
}
