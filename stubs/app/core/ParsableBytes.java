// Stands in for the media player's renamed parsable byte array: a scratch buffer of fixed size.
package app.core;

public final class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(int size) {
        this.data = new byte[size];
    }
}
