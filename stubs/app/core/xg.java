// Stand-in for the media player's bundleable marker (shrunk ExoPlayer Bundleable, not served).
package app.core;

/** Marks a value the player can store in a Bundle. */
public interface xg {
}
