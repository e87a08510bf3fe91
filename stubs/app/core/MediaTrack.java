// Stands in for the media player's extractor type (shrunk ExoPlayer Extractor, not served).
package app.core;

/** Reads one container format; the stand-in player extracts nothing. */
public interface MediaTrack {
}
