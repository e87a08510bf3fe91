// Stand-in for the media player's timeline (shrunk ExoPlayer Timeline, not served).
package app.core;

/** Windows and periods of what the player plays. */
public abstract class ya2 {
    /** Fills in period periodIndex and returns it. */
    public abstract jk2 g(int periodIndex, jk2 period, boolean setIds);

    /** Fills in window windowIndex and returns it. */
    public abstract kk2 o(int windowIndex, kk2 window, long defaultPositionProjectionUs);
}
