// Stand-in for a media item's local configuration (shrunk ExoPlayer MediaItem.LocalConfiguration, not served).
package app.core;

import android.net.Uri;

/** Set on a media item that has a uri to play. */
public final class LocalConfiguration extends BaseLocalConfiguration {
    public LocalConfiguration(Uri uri) {
        super(uri);
    }
}
