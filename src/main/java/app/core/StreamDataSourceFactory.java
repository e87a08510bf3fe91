package app.core;

import android.content.Context;

/** The player's data source factory as this screen names it; see DefaultDataSourceFactory. */
public class StreamDataSourceFactory extends DefaultDataSourceFactory {
    public StreamDataSourceFactory(Context context, Object bandwidthMeter, HistoryDatabase upstreamFactory) {
        super(context, bandwidthMeter, upstreamFactory);
    }
}
