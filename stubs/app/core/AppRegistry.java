// Stand-in for the media player's bandwidth meter (renamed ExoPlayer DefaultBandwidthMeter, not served).
package app.core;

import android.content.Context;

import java.util.Map;

/**
 * The bandwidth meter under the name the player builder's meter supplier (ContextFactory's other
 * kinds) uses: one shared instance, made from an AppRegistryBuilder.
 */
public class AppRegistry extends TransferMeter {
    public static final RegistryKey KEY = new RegistryKey();
    /** The shared meter; made once, under the class lock. */
    public static AppRegistry instance;

    public final Context context;
    /** Initial bitrate estimate by network type. */
    public final Map entries;
    /** Most weight the sliding window of samples keeps. */
    public final int version;
    /** The clock transfers are timed with; null is the system clock. */
    public final Object scheduler;
    /** Whether the estimate starts over when the network type changes. */
    public final boolean enabled;

    public AppRegistry(Context context, Map entries, int version, Object scheduler, boolean enabled) {
        this.context = context;
        this.entries = entries;
        this.version = version;
        this.scheduler = scheduler;
        this.enabled = enabled;
    }
}
