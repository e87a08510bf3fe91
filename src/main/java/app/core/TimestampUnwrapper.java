package app.core;

/**
 * Unwraps stream timestamps to a continuous timeline.
 */
public final class TimestampUnwrapper {
    /**
     * Holds a first timestamp given per calling thread. It is read only when firstTimestamp is the
     * Long.MAX_VALUE - 1 marker.
     */
    public final ThreadLocal<Long> pendingTimestamp;
    public long timeOffset;
    public long lastPts;
    public long firstTimestamp;

    /** @param firstTimestamp The first sample timestamp in microseconds. */
    public TimestampUnwrapper(long firstTimestamp) {
        pendingTimestamp = new ThreadLocal<>();
        reset(firstTimestamp);
    }

    // -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time.
    public synchronized long applyOffset(long timeUs) {
        if (timeUs == -9223372036854775807L){
            return -9223372036854775807L;
        }
        if (timeOffset == -9223372036854775807L) {
            // Long.MAX_VALUE - 1 means the first timestamp comes from the calling thread.
            long firstTimestamp =
                    this.firstTimestamp == 9223372036854775806L
                            ? pendingTimestamp.get()
                            : this.firstTimestamp;
            timeOffset = firstTimestamp - timeUs;
            // Wakes any thread waiting on this object once the offset is known.
            notifyAll();
        }
        lastPts = timeUs;
        return timeUs + timeOffset;
    }

    public synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L){
            return -9223372036854775807L;
        }
        if (lastPts != -9223372036854775807L) {
            // Timestamps are 90 kHz ticks wrapping at 2^33; pick the wrap count that lands
            // closest to the last timestamp.
            long lastPtsTicks = lastPts * 90000L / 1000000L;
            // For example, last ticks of 8589934000 and a timestamp of 100 give a wrap count of 1
            // and candidates of 100 and 8589934692. The second is 692 away, so it is chosen.
            long closestWrapCount = (lastPtsTicks + 4294967296L) / 8589934592L;
            long ptsWrapBelow = timestamp + 8589934592L * (closestWrapCount - 1);
            long ptsWrapAbove = timestamp + 8589934592L * closestWrapCount;
            timestamp =
                    Math.abs(ptsWrapBelow - lastPtsTicks) < Math.abs(ptsWrapAbove - lastPtsTicks)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }
        return applyOffset(timestamp * 1000000L / 90000L);
    }

    public synchronized long getFirstTimestamp() {
        // Both markers report as unset.
        return firstTimestamp == 9223372036854775806L
                || firstTimestamp == Long.MAX_VALUE
                ? -9223372036854775807L
                : firstTimestamp;
    }

    public synchronized void reset(long firstTimestamp) {
        this.firstTimestamp = firstTimestamp;
        // Long.MAX_VALUE means pass-through with an offset of 0. Any other value leaves the offset
        // unset until the first sample arrives.
        timeOffset = firstTimestamp == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        lastPts = -9223372036854775807L;
    }
}
