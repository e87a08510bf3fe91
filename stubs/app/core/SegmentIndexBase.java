// Stands in for the media player's DASH multi-segment base (shrunk ExoPlayer SegmentBase.MultiSegmentBase, not served).
package app.core;

import java.util.List;

/** Segments numbered from startNumber, timed in timescale units. */
public abstract class SegmentIndexBase {
    public final SegmentLocation initialization;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long firstSegmentNum;
    public final long startNumber;
    /** Segment timeline entries, or null when every segment lasts duration. */
    public final List timeline;
    public final long duration;
    public final long timeShiftBufferDepth;
    public final long availabilityStartTime;

    public SegmentIndexBase(SegmentLocation initialization, long timescale, long presentationTimeOffset,
            long firstSegmentNum, long startNumber, List timeline, long duration,
            long timeShiftBufferDepth, long availabilityStartTime) {
        this.initialization = initialization;
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.firstSegmentNum = firstSegmentNum;
        this.startNumber = startNumber;
        this.timeline = timeline;
        this.duration = duration;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.availabilityStartTime = availabilityStartTime;
    }

    public abstract long getSegmentCount(long periodDurationUs);

    public abstract SegmentLocation getSegment(long sequenceNumber, StreamPeriod period);

    public abstract boolean isLive();
}
