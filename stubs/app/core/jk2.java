// Stand-in for the media player's timeline period (shrunk ExoPlayer Timeline.Period, not served).
package app.core;

/** One period; t marks it as a placeholder. */
public class jk2 {
    public boolean t;
}
