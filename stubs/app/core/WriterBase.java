// Stands in for the shrunk build's renamed copy of zip4j's CipherOutputStream: encrypts each write with the entry's encrypter and passes it to the sink.
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public abstract class WriterBase extends OutputStream {
    public final OutputStreamSink sink;
    public final WriterConfig config;
    public final char[] password;
    public final boolean useUtf8;
    /** Made by start(), which subclasses call once their own fields are set. */
    public Result encoder;

    public WriterBase(OutputStreamSink sink, WriterConfig config, char[] password, boolean useUtf8) throws IOException {
        this.sink = sink;
        this.config = config;
        this.password = password;
        this.useUtf8 = useUtf8;
    }

    /** Makes the entry's encrypter (which may write a header to the sink first). */
    public final void start() throws IOException {
        this.encoder = createEncoder(config, password, useUtf8);
    }

    public abstract Result createEncoder(WriterConfig config, char[] password, boolean useUtf8) throws IOException;

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        encoder.encryptData(b, off, len);
        sink.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
