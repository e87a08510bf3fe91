// Stands in for the shrunk build's renamed copy of ExoPlayer's BundledChunkExtractor.FACTORY.
package app.core;

import java.util.List;

public final class ChunkExtractors {
    private ChunkExtractors() {
    }

    /** The extractor for a representation's chunks. */
    public static ChunkExtractor createExtractor(int trackType, TrackFormat format, boolean enableEventTrack,
            List closedCaptionFormats, EventMessageTrackOutput eventOutput) {
        return new ChunkExtractor(trackType, format, enableEventTrack, closedCaptionFormats, eventOutput);
    }
}
