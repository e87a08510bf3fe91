package app.core;

import android.net.Uri;

/** Builds a StreamItem for uri. */
public class StreamItemBuilder {
    public Uri uri;

    public StreamItem build() {
        return new StreamItem(uri);
    }
}
