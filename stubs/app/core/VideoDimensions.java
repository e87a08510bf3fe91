// Stand-in for the media player's video size (renamed ExoPlayer VideoSize, not served).
package app.core;

/** Width and height of the video in pixels. */
public class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
