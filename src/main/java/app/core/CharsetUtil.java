/*
 * Reads the platform default charset name once, at class load, and flags whether it is one of two
 * Japanese encodings.
 */
package app.core;

import java.nio.charset.Charset;

/**
 * Utilities for charset related operations.
 */
public abstract class CharsetUtil {

  /**
   * Default charset.
   */
  public static final String DEFAULT_CHARSET = Charset.defaultCharset().name();

  public static final boolean IS_JAPANESE_CHARSET =
      "SJIS".equalsIgnoreCase(CharsetUtil.DEFAULT_CHARSET) || "EUC_JP".equalsIgnoreCase(CharsetUtil.DEFAULT_CHARSET);
}
