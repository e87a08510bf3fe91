// Stands in for the shrunk storage that an EmptyTrackSample takes its data from.
package app.core;

public class MediaChunkInfo {
    public Object data;
}
