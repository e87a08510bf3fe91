// Stands in for the shrunk build's renamed copy of ExoPlayer's SampleDataQueue: the bytes of a sample queue's
// samples, addressed by their absolute position in everything written.
package app.core;

public class SampleDataQueue {
    private byte[] data = new byte[256];
    /** Absolute position of data[0]. */
    private long start;
    private int size;

    /** Absolute position just after the last byte written. */
    public long totalBytesWritten() {
        return start + size;
    }

    public void append(byte[] bytes, int offset, int length) {
        if (size + length > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, size + length)];
            System.arraycopy(data, 0, grown, 0, size);
            data = grown;
        }
        System.arraycopy(bytes, offset, data, size, length);
        size += length;
    }

    /** Copies length bytes from absolute position into target. */
    public void readAt(long position, byte[] target, int offset, int length) {
        System.arraycopy(data, (int) (position - start), target, offset, length);
    }

    /** Drops the bytes before the absolute position; -1 drops nothing. */
    public void discardDownstreamTo(long position) {
        if (position == -1 || position <= start) {
            return;
        }
        int drop = (int) Math.min(position - start, size);
        System.arraycopy(data, drop, data, 0, size - drop);
        size -= drop;
        start += drop;
    }
}
