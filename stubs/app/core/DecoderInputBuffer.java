// Stands in for the shrunk build's renamed copy of ExoPlayer's DecoderInputBuffer (MetadataInputBuffer): a
// SampleBuffer with the sample's bytes.
package app.core;

import java.nio.ByteBuffer;

public class DecoderInputBuffer extends SampleBuffer {
    /** The sample's bytes; written from 0, then flipped for reading. */
    public ByteBuffer data = ByteBuffer.allocate(0);

    /** Room for size more bytes, keeping what is written. */
    public void ensureSpaceForWrite(int size) {
        if (data.remaining() < size) {
            ByteBuffer grown = ByteBuffer.allocate(data.position() + size);
            data.flip();
            grown.put(data);
            data = grown;
        }
    }

    /** Ends writing: the bytes written are ready to read. */
    public void flip() {
        data.flip();
    }

    @Override
    public void clear() {
        super.clear();
        data.clear();
    }
}
