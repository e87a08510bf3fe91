/*
 * Turns on looping for a MediaPlayer once it reports prepared, so playback restarts from the
 * beginning when it ends; every mode value takes this same path.
 */
package app.core;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;

    public LoopingPreparedListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                mediaPlayer.setLooping(true);
                break;
            default:
                mediaPlayer.setLooping(true);
                break;
        }
    }
}
