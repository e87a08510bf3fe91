// Stands in for the shrunk build's renamed copy of ExoPlayer's DefaultDashChunkSource.RepresentationHolder: one
// representation with the base URL in use and its chunk extractor.
package app.core;

public class RepresentationChunkSource {
    public final long periodStartUs;
    public final Representation representation;
    public final UrlOption baseUrl;
    public final ChunkExtractor chunkExtractor;
    public final long timeShiftUs;
    public final long indexEndUs;

    public RepresentationChunkSource(long periodStartUs, Representation representation, UrlOption baseUrl,
            ChunkExtractor chunkExtractor, long timeShiftUs, long indexEndUs) {
        this.periodStartUs = periodStartUs;
        this.representation = representation;
        this.baseUrl = baseUrl;
        this.chunkExtractor = chunkExtractor;
        this.timeShiftUs = timeShiftUs;
        this.indexEndUs = indexEndUs;
    }
}
