// Stand-in for the player's data source type (shrunk ExoPlayer DataSource, not served).
package app.core;

/** A source of media bytes; the stand-in player reads none. */
public interface DataSource {
}
