// Stand-in for the media player's extractors factory (renamed ExoPlayer DefaultExtractorsFactory, not served).
package app.core;

/**
 * The container extractors a progressive source reads with. configure turns on constant-bitrate
 * seeking, as the screens ask before they build a source; the stand-in player extracts nothing.
 */
public class ExtractorsConfig {
    public boolean constantBitrateSeeking;

    public ExtractorsConfig configure() {
        constantBitrateSeeking = true;
        return this;
    }
}
