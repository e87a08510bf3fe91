// Stand-in for the media player's default media source factory (renamed ExoPlayer DefaultMediaSourceFactory,
// not served): what the player builder's media source supplier (ContextFactory kind 0) makes.
package app.core;

import android.content.Context;

/** Makes the media sources of the items a player is given; progressive ones use the extractors. */
public class LocationProvider {
    public final Context context;
    public final StreamExtractors extractors;

    public LocationProvider(Context context, StreamExtractors extractors) {
        this.context = context;
        this.extractors = extractors;
    }
}
