// Stand-in for the media player's track group array (shrunk ExoPlayer TrackGroupArray, not served).
package app.core;

/** The track groups of one renderer; o_3 is their number. */
public class nl2 {
    public final ml2[] groups;
    public final int o_3;

    public nl2(ml2... groups) {
        this.groups = groups;
        this.o_3 = groups.length;
    }

    /** The group at index. */
    public ml2 a(int index) {
        return groups[index];
    }
}
