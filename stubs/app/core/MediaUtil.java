// Stands in for the media player's utility statics (shrunk ExoPlayer Util, not served).
package app.core;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** The Bundle key of field i: i written in base 36. */
    public static String intToKey(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }
}
