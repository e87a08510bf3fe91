/*
 * canDecode reports whether a source suits the options; decode builds a ViewHolderSource at a
 * width and height. Both may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface ResourceDecoder {
  boolean canDecode(Object source, DecodeOptions options) throws IOException;

  ViewHolderSource decode(Object source, int width, int height, DecodeOptions options)
      throws IOException;
}
