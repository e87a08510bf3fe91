/*
 * Reacts to the system's audio-becoming-noisy broadcast by posting itself to a Handler. The player
 * update in run() therefore happens on that handler's thread rather than inside onReceive.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class AudioNoisyReceiver extends BroadcastReceiver implements Runnable {

    public final NoisyAudioManager state;
    public final PlayerListener playerControl;
    public final Handler handler;

    public AudioNoisyReceiver(NoisyAudioManager state, Handler handler, PlayerListener listener) {
        this.state = state;
        this.handler = handler;
        this.playerControl = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        // Acts only while the shared NoisyAudioManager still reports registered, so a post that
        // runs after the flag is cleared does nothing.
        if (this.state.registered) {
            this.playerControl.player.updatePlayWhenReady(-1, 3, false);
        }
    }

}
