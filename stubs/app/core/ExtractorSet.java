// Stand-in for the media player's extractors factory (renamed ExoPlayer DefaultExtractorsFactory, not served).
package app.core;

/** The extractors factory under the name the mobile live screen uses; create is configure. */
public class ExtractorSet extends ExtractorsConfig {
    public ExtractorSet create() {
        configure();
        return this;
    }
}
