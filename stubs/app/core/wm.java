// Stand-in for a caption style marker (shrunk ExoPlayer Cea608Decoder class, not served).
package app.core;

/** A style change at offset c: colour a and underline b. */
public class wm {
    public final int a;
    public final boolean b;
    public int c;

    public wm(int color, boolean underline, int start) {
        this.a = color;
        this.b = underline;
        this.c = start;
    }
}
