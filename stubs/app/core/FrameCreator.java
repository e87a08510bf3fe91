// Stands in for the media player's ID3 frame parcel creators (shrunk ExoPlayer frame CREATORs), merged by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a frame from a parcel; kind 1 is TableOfContentsFrame. */
public final class FrameCreator implements Parcelable.Creator {
    public final int kind;

    public FrameCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 1:
                return new TableOfContentsFrame(in);
            default:
                throw new IllegalStateException("Unknown frame kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new TableOfContentsFrame[size];
            default:
                return new MetadataFrame[size];
        }
    }
}
