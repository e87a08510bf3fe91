// Stand-in for the media player's mapped track info (renamed ExoPlayer MappingTrackSelector.MappedTrackInfo, not served).
package app.core;

/**
 * The track groups of each renderer under the names the mobile live screen reads: count renderers,
 * groups[renderer]; the same groups are the shrunk a and c the TV screens read.
 */
public class RendererTracks extends yc1 {
    public final int count;
    public final TrackGroupList[] groups;

    public RendererTracks(TrackGroupList... groups) {
        super(groups);
        this.groups = groups;
        this.count = groups.length;
    }
}
