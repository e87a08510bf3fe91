// Stand-in for the player's loadable marker (shrunk ExoPlayer Loader.Loadable, not served).
package app.core;

/** Something the player's loader can load. The stand-in player loads nothing, so it has no methods. */
public interface Loadable {
}
