// Stands in for the media player's ID3 frame base (shrunk ExoPlayer Id3Frame, not served).
package app.core;

import android.os.Parcelable;

/** One ID3 frame, named by its four-letter id. */
public abstract class MetadataFrame implements Parcelable {
    public final String id;

    public MetadataFrame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return id;
    }
}
