// Stand-in for the byte buffer a stream source reads into (shrunk okio Buffer, not served).
package app.core;

import java.io.ByteArrayOutputStream;

/** Bytes read from a stream, appended in order. */
public class ReadBuffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(byte[] data, int offset, int count) {
        bytes.write(data, offset, count);
    }

    public long size() {
        return bytes.size();
    }
}
