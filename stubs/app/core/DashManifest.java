// Stands in for the shrunk build's renamed copy of ExoPlayer's DashManifest: the periods of a DASH stream.
package app.core;

import java.util.List;

public class DashManifest {
    /** availabilityStartTime in ms since the epoch, or -9223372036854775807 (unset) for a static stream. */
    public final long baseTimeMs;
    public final List periods;

    public DashManifest(long baseTimeMs, List periods) {
        this.baseTimeMs = baseTimeMs;
        this.periods = periods;
    }

    public DashPeriod getPeriod(int index) {
        return (DashPeriod) periods.get(index);
    }

    /** The period's start in microseconds. */
    public long getPeriodStartUs(int index) {
        return BuildInfo.toMicros(getPeriod(index).startMs);
    }
}
