// Stand-in for the tag ExoPlayer's TrackSelectionView puts on each track row (its TrackInfo, not served).
package app.core;

/** The track a row of the track selection view stands for: its group and its index in the group. */
public final class TrackRowTag {
    public final Group trackGroup;
    public final int trackIndex;

    public TrackRowTag(Group trackGroup, int trackIndex) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
    }

    /** A group of tracks as the view lists it: the media group and whether it may switch adaptively. */
    public static final class Group {
        public final TrackGroup mediaGroup;
        public final boolean adaptiveSupported;

        public Group(TrackGroup mediaGroup, boolean adaptiveSupported) {
            this.mediaGroup = mediaGroup;
            this.adaptiveSupported = adaptiveSupported;
        }
    }
}
