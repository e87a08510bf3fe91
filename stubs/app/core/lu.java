// Stand-in for the media player's crypto config (shrunk ExoPlayer CryptoConfig, not served).
package app.core;

/** Decryption settings of a DRM session. */
public interface lu {
}
