// Stand-in for the media player's mapped track info (shrunk ExoPlayer MappedTrackInfo, not served).
package app.core;

/** Track groups per renderer: a is the renderer count, c the groups of each renderer. */
public class yc1 {
    public final int a;
    public final nl2[] c;

    public yc1(nl2... rendererTrackGroups) {
        this.c = rendererTrackGroups;
        this.a = rendererTrackGroups.length;
    }
}
