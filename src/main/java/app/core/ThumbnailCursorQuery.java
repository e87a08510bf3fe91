/*
 * Queries MediaStore for the file path of the MINI_KIND (1) thumbnail of the image whose id is the
 * URI's last path segment.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorQuery implements ThumbnailSource
{
    public static final String[] PROJECTION;
    public final ContentResolver resolver;

    public ThumbnailCursorQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor query(final Uri uri) {
        // May return a cursor with no rows; the caller owns the cursor and must close it.
        return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[] { uri.getLastPathSegment() }, (String)null);
    }

    static {
        PROJECTION = new String[] { "_data" };
    }
}
