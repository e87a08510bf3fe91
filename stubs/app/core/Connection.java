// Stand-in for the HTTP client's HTTP/2 connection (shrunk OkHttp Http2Connection, not served).
package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP/2 connection: its open streams by id and the writer that sends frames. handleError
 * closes the connection and forgets its streams.
 */
public class Connection {
    public final Map<Integer, Object> streams = new HashMap<>();
    public final Writer writer;
    public boolean closed;

    public Connection(OutputStream out) {
        this.writer = new Writer(out);
    }

    public void handleError(IOException e) {
        synchronized (this) {
            closed = true;
            streams.clear();
        }
        try {
            writer.out.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes frames to the connection's output. */
    public static class Writer {
        public final OutputStream out;

        public Writer(OutputStream out) {
            this.out = out;
        }

        /** Sends an RST_STREAM frame (type 3, 4-byte payload) with the error code for the stream. */
        public synchronized void resetStream(int streamId, x80 errorCode) throws IOException {
            int code = errorCode.httpCode;
            out.write(new byte[]{0, 0, 4, 3, 0,
                    (byte) ((streamId >>> 24) & 0x7f), (byte) (streamId >>> 16), (byte) (streamId >>> 8), (byte) streamId,
                    (byte) (code >>> 24), (byte) (code >>> 16), (byte) (code >>> 8), (byte) code});
            out.flush();
        }
    }
}
