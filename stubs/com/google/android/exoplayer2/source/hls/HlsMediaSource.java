// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.hls.HlsMediaSource (not on the class path).
package com.google.android.exoplayer2.source.hls;

/** An HLS stream for the player: the media item and the data source factory it reads with. */
public class HlsMediaSource implements app.core.PlayableSource {
    public final Object mediaItem;
    public final Object dataSourceFactory;
    public final Object extractorFactory;

    public HlsMediaSource(Object mediaItem, Object dataSourceFactory, Object extractorFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
    }

    /** Builds HLS sources; b is the extractor factory. */
    public static final class Factory {
        public final Object dataSourceFactory;
        public Object b;

        public Factory(Object dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** The source for the media item. */
        public HlsMediaSource a(Object mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, b);
        }
    }
}
