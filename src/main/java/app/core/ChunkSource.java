package app.core;

/** A source of media chunks or samples that a SampleRegistry can hold. */
public interface ChunkSource {
}
