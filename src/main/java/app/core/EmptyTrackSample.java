/*
 * Sample subclass built with the fixed base arguments (5, 0), optionally sharing another chunk's
 * data.
 */
package app.core;

public final class EmptyTrackSample extends BaseSample {
    public EmptyTrackSample() {
        super(5, 0);
    }

    public EmptyTrackSample(MediaChunkInfo storage) {
        super(5, 0);
        // Assigns the storage's data reference, so both objects point at the same data.
        data = storage.data;
    }
}
