// Stand-in for the media player's DRM event dispatcher (shrunk ExoPlayer class, not served).
package app.core;

/** Receives DRM session events. */
public class r50 {
}
