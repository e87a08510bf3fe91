package app.core;

/**
 * A progressive (plain file or TS) stream for the player: the item, the data source factory, the
 * extractors, the DRM session manager, the load-error policy and how many bytes are read between
 * checks whether to go on loading.
 */
public class ProgressiveSource implements PlayableSource {
    public final StreamItem mediaItem;
    public final Object dataSourceFactory;
    public final Object extractorsFactory;
    public final Object drmSessionManager;
    public final Object loadErrorPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveSource(StreamItem mediaItem, Object dataSourceFactory, Object extractorsFactory,
                             Object drmSessionManager, Object loadErrorPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorPolicy = loadErrorPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
