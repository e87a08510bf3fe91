// Stand-in for the media player's Bundleable interface (shrunk library interface, not served).
package app.core;

/** A value the player can save into a Bundle and restore; nothing here calls it. */
public interface Storable {
}
