/*
 * Bundles a track source with its chunk index and output, plus a TrueHdDecoder that is created
 * only for "audio/true-hd" tracks; for any other format it stays null.
 */
package app.core;

public final class StreamSelection {
    public final ChunkIndex decoder;
    public int index;
    public final TrackSource track;
    public final TrackOutput renderer;
    public final TrueHdDecoder trueHdDecoder;

    public StreamSelection(TrackSource trackSource, ChunkIndex chunkIndex, TrackOutput trackOutput) {
        this.track = trackSource;
        this.decoder = chunkIndex;
        this.renderer = trackOutput;
        this.trueHdDecoder = "audio/true-hd".equals(trackSource.format.mimeType) ? new TrueHdDecoder() : null;
    }
}
