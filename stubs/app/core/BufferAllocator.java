// Stand-in for the media player's extractors factory (renamed ExoPlayer DefaultExtractorsFactory, not served).
package app.core;

/** The extractors factory the classic M3U screen builds its UDP sources with; mode is the flags it was made with. */
public class BufferAllocator extends ExtractorsConfig {
    public final int mode;

    public BufferAllocator(int mode) {
        this.mode = mode;
    }
}
