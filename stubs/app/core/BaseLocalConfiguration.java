// Stand-in for the playback properties of a media item (shrunk ExoPlayer MediaItem.LocalConfiguration base, not served).
package app.core;

import android.net.Uri;

/** The uri a media item plays from. */
public class BaseLocalConfiguration {
    public final Uri uri;

    public BaseLocalConfiguration(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseLocalConfiguration && Util.areEqual(uri, ((BaseLocalConfiguration) other).uri);
    }

    @Override
    public int hashCode() {
        return uri != null ? uri.hashCode() : 0;
    }
}
