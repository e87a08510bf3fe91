// Stands in for the media player's MP4 free-form metadata frame (shrunk ExoPlayer InternalFrame, not served).
package app.core;

import android.os.Parcel;

/** An MP4 "----" entry: owner domain, name (description) and value. */
public final class FreeformFrame extends MetadataFrame implements MetadataEntry {
    public final String owner;
    public final String description;
    public final String value;

    public FreeformFrame(String owner, String description, String value) {
        super("----");
        this.owner = owner;
        this.description = description;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner);
        dest.writeString(description);
        dest.writeString(value);
    }
}
