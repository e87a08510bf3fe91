// Stand-in for the media player's track format (renamed ExoPlayer Format, not served).
package app.core;

/**
 * One track's format: the fields the screens read. It is the LoadListener (the format as track outputs
 * take it) too; sampleType is its MIME type.
 */
public class TrackFormat extends LoadListener {
    public String id;
    public String label;
    public String mimeType;
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
    public String language;
    public String codecs;
    public int sampleRate = -1;
    public int channelCount = -1;
    /** Samples to drop at the start and end of an audio stream (gapless playback). */
    public int encoderDelay;
    public int encoderPadding;
    public java.util.List initializationData;

    public TrackFormat() {
    }

    /** A format with the builder's fields; the builder's trackId becomes id. */
    public TrackFormat(TrackFormatBuilder b) {
        id = b.trackId;
        label = b.label;
        mimeType = b.mimeType;
        sampleType = b.mimeType;
        bitrate = b.bitrate;
        width = b.width;
        height = b.height;
        language = b.language;
        codecs = b.codecs;
        sampleRate = b.sampleRate;
        channelCount = b.channelCount;
        encoderDelay = b.encoderDelay;
        encoderPadding = b.encoderPadding;
        initializationData = b.initializationData;
    }

    /** A builder holding this format's fields. */
    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.trackId = id;
        b.label = label;
        b.mimeType = mimeType;
        b.bitrate = bitrate;
        b.width = width;
        b.height = height;
        b.language = language;
        b.codecs = codecs;
        b.sampleRate = sampleRate;
        b.channelCount = channelCount;
        b.encoderDelay = encoderDelay;
        b.encoderPadding = encoderPadding;
        b.initializationData = initializationData;
        return b;
    }
}
