/*
 * Wraps a stream and reports end of stream once limit bytes have been read, with -1 meaning no
 * limit. Every read path funnels into the three-argument read, which counts only the bytes
 * actually returned.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LimitedInputStream extends InputStream {
  public final InputStream stream;
  public final long limit;
  public long bytesRead = 0;

  public LimitedInputStream(PushbackInputStream stream, long limit) {
    this.stream = stream;
    this.limit = limit;
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  public final byte[] singleByte = new byte[1];

  @Override
  public int read() throws IOException {
    int result = read(singleByte);
    // Masks to 0 to 255, so a 0xFF byte is not mistaken for -1, which signals end of stream.
    return result == -1 ? -1 : singleByte[0] & 0xFF;
  }

  @Override
  public int read(byte[] buf) throws IOException {
    return read(buf, 0, buf.length);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if ((limit != -1) && (bytesRead >= limit)) {
      return -1;
    }
    // Clamps the request to the bytes left. With limit 10, bytesRead 8 and len 5, len becomes 2;
    // the cast fits because the value is below the original int len.
    if ((limit != -1) && (len > (limit - bytesRead))) {
      len = (int) (limit - bytesRead);
    }
    int n = stream.read(b, off, len);
    // Only positive counts are added, so a -1 at end of stream never lowers bytesRead.
    if (n > 0) {
      bytesRead += n;
    }
    return n;
  }
}
