// Stand-in for the caption decoder's colour table (shrunk ExoPlayer Cea608Decoder, not served).
package app.core;

import android.graphics.Color;

public final class ym {
    /** The caption colours by style index: white, green, blue, cyan, red, yellow, magenta. */
    public static final int[] A = {Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA};
}
