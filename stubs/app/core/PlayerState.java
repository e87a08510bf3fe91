// Stand-in for a player change event type (shrunk ExoPlayer listener argument, not served).
package app.core;

/** The player change that listeners receive and may ignore; it carries nothing they read. */
public class PlayerState {
}
