// Stands in for the shrunk build's renamed copy of ExoPlayer's AacUtil.Config: what an AAC AudioSpecificConfig says.
package app.core;

public final class AacConfig {
    public final int sampleRate;
    public final int channelCount;
    /** The RFC 6381 codec string, e.g. "mp4a.40.2". */
    public final String codecName;

    public AacConfig(int sampleRate, int channelCount, String codecName) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecName = codecName;
    }
}
