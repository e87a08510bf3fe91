// Stand-in for the media player's timeline window (shrunk ExoPlayer Timeline.Window, not served).
package app.core;

/** One window; z marks it as a placeholder. */
public class kk2 {
    public boolean z;
}
