// Stands in for the shrunk build's renamed copy of ExoPlayer's DASH Period: its start and adaptation sets.
package app.core;

import java.util.List;

public class DashPeriod {
    /** Start in ms from the stream's start. */
    public final long startMs;
    /** AdaptationSet entries. */
    public final List adaptationSets;

    public DashPeriod(long startMs, List adaptationSets) {
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
