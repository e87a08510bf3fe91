// Stand-in for the media player's track format (shrunk ExoPlayer Format, not served).
package app.core;

/** One track's format: id (o_3), language (q), bitrate (v), sample MIME type (z), width (E), height (F). */
public class ci0 {
    public String o_3;
    public String q;
    public int v = -1;
    public String z;
    public int E = -1;
    public int F = -1;
}
