// Stand-in for the media player's extractors factory (renamed ExoPlayer DefaultExtractorsFactory, not served).
package app.core;

/** The extractors factory under the name the radio screen uses; prepare is configure. */
public class ExtractorsFactory extends ExtractorsConfig {
    public ExtractorsFactory prepare() {
        configure();
        return this;
    }
}
