// Stands in for the shrunk build's renamed copy of ExoPlayer's ParsableBitArray: reads bits, most significant
// first, from a byte array.
package app.core;

public final class BitReader {
    public byte[] data;
    /** Bytes of data that hold bits to read. */
    public int limit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Reads limit bytes of the given array, from the start. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.byteOffset = 0;
        this.bitOffset = 0;
    }

    public int bitsLeft() {
        return (limit - byteOffset) * 8 - bitOffset;
    }

    /** The position in bits from the start. */
    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public void skipBits(int numBits) {
        setPosition(getPosition() + numBits);
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    /** Reads numBits into buffer from its start, 8 to a byte; a last partial byte is left-aligned. */
    public void readBitsToArray(byte[] buffer, int numBits) {
        int full = numBits >> 3;
        for (int i = 0; i < full; i++) {
            buffer[i] = (byte) readBits(8);
        }
        int rest = numBits & 7;
        if (rest != 0) {
            buffer[full] = (byte) (readBits(rest) << (8 - rest));
        }
    }
}
