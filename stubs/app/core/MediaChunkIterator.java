// Stands in for the media player's media chunk iterator (shrunk ExoPlayer MediaChunkIterator, not served).
package app.core;

/** Walks the upcoming chunks of one track; the stand-in player loads none. */
public interface MediaChunkIterator {
}
