/*
 * A track selection that always holds exactly one track of the group. The selected index is
 * therefore always 0, the reason is 0, the data is null, and updates change nothing.
 */
package app.core;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection{
    public FixedTrackSelection(int index, int trackType, TrackGroup trackGroup) {
        super(trackGroup, new int[]{index});
    }
    @Override
    public final void updateSelectedTrack(long positionUs, long bufferedUs, List queue, MediaChunkIterator[] chunkIterators) {
    }
    @Override
    public final int getSelectedIndex() {
        return 0;
    }
    @Override
    public final int getSelectionReason() {
        return 0;
    }
    @Override
    public final Object getSelectionData() {
        return null;
    }
}
