package app.core;

import java.util.List;

/**
 * Listener of player events, as DispatchHolder delivers them; each event has a no-op default.
 * player is the player the listener belongs to, which AudioNoisyReceiver pauses when the audio
 * output becomes noisy.
 */
public abstract class PlayerListener {
    public MediaPlayerWrapper player;

    public void onParameterStateChanged(PlaybackParameters state) {
    }

    public void onEventStream(EventStream eventStream) {
    }

    public void onItemsChanged(List items) {
    }

    public void onDeviceStateChanged(DeviceState state) {
    }

    public void onAudioSettingsChanged(AudioSettings settings) {
    }

    public void onVideoDimensionsChanged(VideoDimensions dimensions) {
    }
}
