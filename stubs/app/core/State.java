// Stands in for the media player's fragment state (shrunk ExoPlayer TrackFragment, not served).
package app.core;

/** What is known of the fragment being read. */
public final class State {
    public Config config;
    /** The fragment's own Block, or null to use the track's. */
    public Block block;
    public int count;
    public long timestamp;
    public boolean timestampSet;
    public boolean pending;
    /** Samples per group. */
    public int[] groupSizes = new int[0];
    public boolean hasSubsamples;
    public boolean[] subsampleFlags = new boolean[0];
    /** Per-sample data read from the fragment. */
    public final ByteBuffer2 auxData = new ByteBuffer2();
}
