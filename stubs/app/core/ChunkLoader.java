// Stands in for the shrunk build's renamed copy of ExoPlayer's Loader as DashChunkSource holds it; the code
// calls none of its members.
package app.core;

public class ChunkLoader {
}
