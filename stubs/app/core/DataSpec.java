// Stand-in for the player's data spec (shrunk ExoPlayer DataSpec, not served).
package app.core;

import android.net.Uri;

/** Where a load reads from. */
public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
