// Stands in for the shrunk build's renamed copy of zip4j's ZipEntryOutputStream: the stream an entry's bytes go to, counting them.
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamSink extends OutputStream {
    public final OutputStream out;
    /** Bytes written so far, the header included. */
    public long written;

    public OutputStreamSink(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        written += len;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
