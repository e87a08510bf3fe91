// Stand-in for the media player's DRM session error (shrunk ExoPlayer DrmSessionException, not served).
package app.core;

/** Why a DRM session failed. */
public class n50 extends Exception {
    public n50(Throwable cause) {
        super(cause);
    }
}
