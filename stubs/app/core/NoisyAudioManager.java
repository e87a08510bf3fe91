// Stands in for the player's audio-becoming-noisy manager (shrunk ExoPlayer AudioBecomingNoisyManager): whether
// its receiver is registered, which AudioNoisyReceiver checks before pausing.
package app.core;

public final class NoisyAudioManager {
    public boolean registered;
}
