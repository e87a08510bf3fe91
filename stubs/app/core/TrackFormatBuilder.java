// Stands in for the media player's format builder (shrunk ExoPlayer Format.Builder, not served).
package app.core;

import java.util.List;

/** The fields of a TrackFormat being built. */
public final class TrackFormatBuilder {
    public String trackId;
    public String label;
    public String mimeType;
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
    public String language;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
    public int encoderDelay;
    public int encoderPadding;
    public List initializationData;

    public TrackFormat build() {
        return new TrackFormat(this);
    }
}
