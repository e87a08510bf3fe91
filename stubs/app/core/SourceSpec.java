// Stand-in for the media player's DataSpec as the byte-stream sources read it (shrunk ExoPlayer DataSpec, not served).
package app.core;

import android.net.Uri;

/** Which bytes a source reads: the URI, the position to start at and how many bytes (-1: to the end). */
public class SourceSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public SourceSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
