// Stand-in for the media item builder (shrunk ExoPlayer MediaItem.Builder, not served).
package app.core;

import android.net.Uri;

/** Builds a MediaItem; only the uri can be set. The id defaults to "". */
public final class MediaItemBuilder {
    public Uri uri;

    public MediaItem build() {
        LocalConfiguration local = uri != null ? new LocalConfiguration(uri) : null;
        return new MediaItem("", new ClippingConfiguration(), local, new LiveConfiguration(), new MediaMetadata(), new AdvertisementConfiguration());
    }
}
