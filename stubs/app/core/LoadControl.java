// Stand-in for the media player's load control (renamed ExoPlayer DefaultLoadControl, not served).
package app.core;

/**
 * How much media the player buffers before and while it plays, in ms. The stand-in player loads
 * nothing, so the values are only kept.
 */
public class LoadControl {
    public int minBufferMs = 50000;
    public int maxBufferMs = 50000;
    public int bufferForPlaybackMs = 2500;
    public int bufferForPlaybackAfterRebufferMs = 5000;
}
