package app.core;

/** Marks a handler that the sample queues register with. */
public interface SampleRegistry {
    void register(ChunkSource source);
}
