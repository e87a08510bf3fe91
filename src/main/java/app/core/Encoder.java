package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding, and the app's hidden-string reader. The hidden values stay hidden: the byte-key
 * forms return their input unchanged (no working decoder).
 */
public class Encoder {
    /** URL-encodes value in the named charset. */
    public static String encode(String value, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, charset);
    }

    public static String encode(String value, byte[] key) {
        return value;
    }

    public static String decode(String value, byte[] key) {
        return value;
    }
}
