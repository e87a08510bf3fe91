// Stand-in for the media player's bandwidth meter builder (renamed ExoPlayer DefaultBandwidthMeter.Builder,
// not served): the settings a shared AppRegistry is made with.
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppRegistryBuilder {
    public final Context context;
    /** Initial bitrate estimate by network type; none known. */
    public final Map entries = new HashMap();
    /** Most weight of the sliding window of samples. */
    public final int version = 2000;
    /** The system clock. */
    public final Object scheduler = null;
    /** Start over when the network type changes. */
    public final boolean enabled = true;

    public AppRegistryBuilder(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
