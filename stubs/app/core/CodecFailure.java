// Stands in for the media player's decoder query failure (shrunk ExoPlayer MediaCodecUtil.DecoderQueryException).
package app.core;

/** Looking up a decoder for a format failed. */
public class CodecFailure extends Exception {
    public CodecFailure(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
