// Stand-in for the media player's playback error (shrunk ExoPlayer PlaybackException, not served).
package app.core;

/** An error the player reports to its listeners; the stand-in player raises none. */
public class PlayerError extends Exception {
    /** The error code's name, e.g. "ERROR_CODE_DECODING_FAILED". */
    public final String errorCodeName;

    public PlayerError(String errorCodeName) {
        super(errorCodeName);
        this.errorCodeName = errorCodeName;
    }

    public String getErrorCodeName() {
        return errorCodeName;
    }
}
