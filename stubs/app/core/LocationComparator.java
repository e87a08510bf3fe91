// Stand-in for the media player's extractors factory (renamed ExoPlayer DefaultExtractorsFactory, not served).
package app.core;

/** The extractors factory under the name the player builder's media source supplier (ContextFactory kind 0) uses. */
public class LocationComparator extends StreamExtractors {
}
