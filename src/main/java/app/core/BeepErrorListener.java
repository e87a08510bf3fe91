package app.core;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Error listener of the scan beep's player: logs the error and frees the player, which is not
 * used again. Returning true marks the error handled, so no completion follows.
 */
public final class BeepErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return true;
    }
}
