// Stands in for the media player's default sample values of a fragment (shrunk ExoPlayer DefaultSampleValues).
package app.core;

public final class Config {
    /** Index of the sample description (and its Block) the samples use. */
    public final int index;

    public Config(int index) {
        this.index = index;
    }
}
