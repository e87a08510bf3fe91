/*
 * When playback completes, stops, resets and releases the MediaPlayer, so that player instance
 * cannot be reused afterwards.
 */
package app.core;

import android.media.MediaPlayer;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
