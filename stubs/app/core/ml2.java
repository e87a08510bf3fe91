// Stand-in for the media player's track group (shrunk ExoPlayer TrackGroup, not served).
package app.core;

/** A group of tracks of one kind: their formats (r) and how many (o_3, count, length). */
public class ml2 {
    public final ci0[] r;
    public final int o_3;
    public final int count;
    public final int length;

    public ml2(ci0... formats) {
        this.r = formats;
        this.o_3 = formats.length;
        this.count = formats.length;
        this.length = formats.length;
    }
}
