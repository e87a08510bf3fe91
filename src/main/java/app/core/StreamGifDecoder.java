/*
 * Decodes an animated GIF from an input stream. It reads the whole stream into memory and hands
 * the bytes to another decoder as a ByteBuffer. canDecode says yes only for streams whose header
 * parsers report the GIF type, and only while the animation-disabling option is off. A read
 * failure is logged and turns into a null result, not an exception.
 */
package app.core;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
  public final ArrayPool arrayPool;
  public final ResourceDecoder frameDecoder;
  public final List parsers;

  public StreamGifDecoder(ArrayList parsers, ResourceDecoder frameDecoder, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.frameDecoder = frameDecoder;
    this.arrayPool = arrayPool;
  }

  @Override
  public final ViewHolderSource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
    InputStream stream = (InputStream) data;
    // The output and read buffers both start at 16 KiB. The output grows as needed, so larger
    // files are read whole in 16 KiB chunks.
    ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

    try {
      byte[] buffer = new byte[16384];

      int read;
      while ((read = stream.read(buffer)) != -1) {
        output.write(buffer, 0, read);
      }

      output.flush();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", 5)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      // A null output marks the read as failed. decode then returns null without calling the frame
      // decoder.
      output = null;
    }

    byte[] bytes = output != null ? output.toByteArray() : null;

    // The bytes are wrapped, not copied, and the requested width, height and options pass through
    // unchanged.
    return bytes == null ? null : this.frameDecoder.decode(ByteBuffer.wrap(bytes), width, height, options);
  }
  @Override
  public final boolean canDecode(Object object, DecodeOptions options) throws IOException {
    InputStream stream = (InputStream) object;
    // The option is checked first, so when animation is disabled the stream is never examined.
    return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION) && Checks.getType(this.arrayPool, stream, this.parsers) == ImageHeaderParser.ImageType.GIF;
  }
}
