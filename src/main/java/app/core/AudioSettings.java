package app.core;

/** The player's audio settings, handed to PlayerListener.onAudioSettingsChanged. */
public final class AudioSettings {
}
