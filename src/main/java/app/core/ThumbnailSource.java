/*
 * Interface whose single method returns a Cursor for a given Uri.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailSource {
    Cursor query(Uri uri);
}
