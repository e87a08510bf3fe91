/*
 * Holder with final fields pairing a Uri with a LoadListener, stored in the field named format,
 * and a title.
 */
package app.core;

import android.net.Uri;

public final class UriInfo {

    public final Uri uri;
    public final LoadListener format;
    public final String title;

    public UriInfo(Uri uri, LoadListener loadListener, String title) {
        this.uri = uri;
        this.format = loadListener;
        this.title = title;
    }
}
