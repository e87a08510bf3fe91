package app.core;

import android.net.Uri;

/** A playable item as the catch-up and live players name it; see StreamItem. */
public class MediaEntry extends StreamItem {
    public MediaEntry(Uri uri) {
        super(uri);
    }

    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry(uri);
    }
}
