// Stand-in for the media player's track group array (renamed ExoPlayer TrackGroupArray, not served).
package app.core;

/** The track group array under its readable name; see TrackGroupList. */
public class TrackGroupArray extends TrackGroupList {
    public TrackGroupArray(ml2... groups) {
        super(groups);
    }
}
