// Stands in for the shrunk build's renamed copy of ExoPlayer's ChunkExtractor (BundledChunkExtractor): what a
// DASH chunk's bytes are extracted with; the stand-in player extracts nothing, so it keeps its settings.
package app.core;

import java.util.List;

public class ChunkExtractor {
    public final int trackType;
    public final TrackFormat format;
    public final boolean enableEventTrack;
    public final List closedCaptionFormats;
    /** Where in-band event messages go, or null. */
    public final EventMessageTrackOutput eventOutput;

    public ChunkExtractor(int trackType, TrackFormat format, boolean enableEventTrack, List closedCaptionFormats,
            EventMessageTrackOutput eventOutput) {
        this.trackType = trackType;
        this.format = format;
        this.enableEventTrack = enableEventTrack;
        this.closedCaptionFormats = closedCaptionFormats;
        this.eventOutput = eventOutput;
    }
}
