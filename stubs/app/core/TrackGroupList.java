// Stand-in for the media player's track group array (renamed ExoPlayer TrackGroupArray, not served).
package app.core;

/**
 * The track groups of one renderer (the shrunk nl2 under its readable names). The screens read a
 * group under their own group type, so get returns it as the type the caller names.
 */
public class TrackGroupList extends nl2 {
    public final int length;
    public final int groupCount;

    public TrackGroupList(ml2... groups) {
        super(groups);
        this.length = groups.length;
        this.groupCount = groups.length;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) groups[index];
    }
}
