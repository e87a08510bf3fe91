// Stand-in for the media player's listener interface (shrunk ExoPlayer Player.Listener, not served).
package app.core;

/** Player events; each has an empty default so listeners take only the ones they need. */
public interface ys1 {
    /** The first video frame was rendered. */
    default void C() {
    }

    /** The playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
    default void onPlaybackStateChanged(int state) {
    }

    /** Playing started or stopped. */
    default void onIsPlayingChanged(boolean isPlaying) {
    }

    /** Playback failed. */
    default void onPlayerError(PlayerError error) {
    }

    /** A player change that the app's listeners ignore. */
    default void onPlayerChangeIgnored(PlayerState playerState) {
    }
}
