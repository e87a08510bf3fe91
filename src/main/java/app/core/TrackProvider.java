/*
 * Supplies media tracks; the URI-and-headers overload defaults to ignoring both and calling the
 * no-argument createTracks.
 */
package app.core;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface TrackProvider {
    MediaTrack[] createTracks();

    default MediaTrack[] createTracks(Uri uri, Map<String, List<String>> map) {
        return createTracks();
    }
}
