// Stands in for the media player's track output as the fragment encryption writer calls it (shrunk ExoPlayer TrackOutput).
package app.core;

public interface SampleOutput {
    void setFormat(LoadListener format);

    /** Takes length bytes from data. */
    void writeData(int length, ByteBuffer2 data);
}
