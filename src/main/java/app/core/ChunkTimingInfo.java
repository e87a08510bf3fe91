package app.core;

import java.io.Serializable;

/**
 * Sample timing of a chunk: its sample rate and sample count.
 */
public class ChunkTimingInfo implements Serializable {
    public long sampleRate;
    public long totalSamples;
}
