// Stands in for the media player's track selection base (shrunk ExoPlayer BaseTrackSelection, not served).
package app.core;

import java.util.List;

/** A choice among some tracks of one group; getSelectedIndex names the one in use. */
public abstract class BaseTrackSelection implements TrackSelection {
    public final TrackGroup group;
    /** Indices in group of the tracks this selection chooses from. */
    public final int[] tracks;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public int getTrackIndex(int i) {
        return tracks[i];
    }

    public abstract void updateSelectedTrack(long positionUs, long bufferedUs, List queue, MediaChunkIterator[] chunkIterators);

    /** Index in tracks of the selected track. */
    public abstract int getSelectedIndex();

    public abstract int getSelectionReason();

    public abstract Object getSelectionData();
}
