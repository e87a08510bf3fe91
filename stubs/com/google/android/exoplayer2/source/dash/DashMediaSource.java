// Stand-in for ExoPlayer's com.google.android.exoplayer2.source.dash.DashMediaSource (not on the class path).
package com.google.android.exoplayer2.source.dash;

/** A DASH stream for the player: the media item and the data source factory it reads with. */
public class DashMediaSource implements app.core.PlayableSource {
    public final Object mediaItem;
    public final Object dataSourceFactory;

    public DashMediaSource(Object mediaItem, Object dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Builds DASH sources. */
    public static final class Factory {
        public final Object dataSourceFactory;

        public Factory(Object dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** The source for the media item. */
        public DashMediaSource a(Object mediaItem) {
            return new DashMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
