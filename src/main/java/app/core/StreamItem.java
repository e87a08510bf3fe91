package app.core;

import android.net.Uri;

/** A playable item: the stream URI; properties/localConfig hold it when one is set. */
public class StreamItem {
    public Uri uri;
    public Object properties;
    public Object localConfig;

    public StreamItem(Uri uri) {
        this.uri = uri;
        this.properties = uri;
        this.localConfig = uri;
    }

    public static StreamItem fromUri(Uri uri) {
        return new StreamItem(uri);
    }
}
