/*
 * Segment index whose segments come from an explicit list instead of being computed from a
 * duration. The segment count is the list size whatever the period duration, a lookup is by offset
 * from startNumber, and the index always reports itself as live.
 */
package app.core;

import java.util.List;

public final class ListSegmentIndex extends SegmentIndexBase {
    public final List segments;

    public ListSegmentIndex(SegmentLocation initialization, long timescale, long presentationTimeOffset, long firstSegmentNum, long startNumber, List timeline, long duration, List segments, long timeShiftBufferDepth, long availabilityStartTime) {

        super(initialization, timescale, presentationTimeOffset, firstSegmentNum, startNumber, timeline, duration, timeShiftBufferDepth, availabilityStartTime);
        this.segments = segments;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return segments.size();
    }

    @Override
    public final SegmentLocation getSegment(long sequenceNumber, StreamPeriod period) {
        // Sequence numbers start at startNumber; for example, startNumber 5 and sequence 7 read
        // list index 2. A number outside the list makes List.get throw IndexOutOfBoundsException.
        int index = (int)(sequenceNumber - startNumber);
        return (SegmentLocation)segments.get(index);
    }

    @Override
    public final boolean isLive() {
        return true;
    }
}
