package app.core;

/** A sample source registered with a TrackRenderer; counts how often it was retained. */
public class TrackSample implements ChunkSource, RetainableSample {
    public int retainCount;

    @Override
    public void retain() {
        retainCount++;
    }
}
