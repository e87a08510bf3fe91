// Stand-in for the media player's progressive source (renamed ExoPlayer ProgressiveMediaSource, not served).
package app.core;

/** A progressive stream built from a MediaItem (the radio screen's item type); see ProgressiveSource. */
public class ProgressiveMediaSource implements PlayableSource {
    public final MediaItem mediaItem;
    public final Object dataSourceFactory;
    public final Object extractorsFactory;
    public final Object drmSessionManager;
    public final Object loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveMediaSource(MediaItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
                                  Object drmSessionManager, Object loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
