package app.core;

import android.net.Uri;

/** A playable item as the mobile live screen names it; see StreamItem. */
public class PlaybackItem extends StreamItem {
    public PlaybackItem(Uri uri) {
        super(uri);
    }

    public static PlaybackItem fromUri(Uri uri) {
        return new PlaybackItem(uri);
    }
}
