// Stand-in for ExoPlayer's PlaybackParameters (the player's speed and pitch; ExoPlayer is not on the class path).
package app.core;

/** The playback speed and pitch the player is asked to use. */
public final class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
