package app.core;

import android.content.Context;

/**
 * The player's data source factory: the context, the bandwidth meter and the upstream (http)
 * factory it reads through. The stand-in player keeps them and reads nothing.
 */
public class DefaultDataSourceFactory {
    public final Context context;
    public final Object bandwidthMeter;
    public final HistoryDatabase upstreamFactory;

    public DefaultDataSourceFactory(Context context, Object bandwidthMeter, HistoryDatabase upstreamFactory) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.upstreamFactory = upstreamFactory;
    }
}
