// Stands in for the media player's track encryption box (shrunk ExoPlayer TrackEncryptionBox, not served).
package app.core;

public final class Block {
    public final boolean enabled;
    /** Bytes of per-sample data; 0 means defaultData is used. */
    public final int dataSize;
    public final byte[] defaultData;

    public Block(boolean enabled, int dataSize, byte[] defaultData) {
        this.enabled = enabled;
        this.dataSize = dataSize;
        this.defaultData = defaultData;
    }
}
