// Stands in for the media player's buffer allocation (shrunk ExoPlayer Allocation, not served).
package app.core;

/** A slice of a byte array, starting at offset, that a sample queue writes into. */
public final class MemoryBlock {
    public final byte[] data;
    public final int offset;

    public MemoryBlock(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
