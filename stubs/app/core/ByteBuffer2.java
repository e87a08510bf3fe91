// Stands in for the media player's parsable byte array (shrunk ExoPlayer ParsableByteArray, not served).
package app.core;

/** A byte array read from position up to limit. */
public final class ByteBuffer2 {
    public byte[] data;
    public int position;
    public int limit;

    public ByteBuffer2() {
        this.data = new byte[0];
    }

    public ByteBuffer2(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Position 0 and the given limit, with a larger array when the current one is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    /** Same as reset: room for size bytes, read from the start. */
    public void resize(int size) {
        reset(size);
    }

    /** Reads the given array up to length, from the start. */
    public void wrap(int length, byte[] data) {
        this.data = data;
        this.limit = length;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int bytes) {
        position += bytes;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public void read(byte[] buffer, int offset, int length) {
        readBytes(buffer, offset, length);
    }
}
