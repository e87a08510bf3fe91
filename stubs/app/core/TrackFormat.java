// Stand-in for the media player's track format (renamed ExoPlayer Format, not served).
package app.core;

/** One track's format: the fields the screens read. */
public class TrackFormat {
    public String id;
    public String label;
    public String mimeType;
    public int bitrate = -1;
    public int width = -1;
    public int height = -1;
}
