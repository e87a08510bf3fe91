/*
 * Metadata frame with id CTOC describing a table of contents: an element id, two flags, child
 * element ids and nested frames. The Parcel constructor reads fields in the order writeToParcel
 * writes them, and nested frames travel as a count followed by each frame.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TableOfContentsFrame extends MetadataFrame {
    public static final Parcelable.Creator<TableOfContentsFrame> CREATOR = new FrameCreator(1);
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childIds;
    /**
     * writeToParcel reads this array's length, so it must be non-null before the frame is written.
     */
    public final MetadataFrame[] subFrames;

    public TableOfContentsFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childIds, MetadataFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childIds = childIds;
        this.subFrames = subFrames;
    }

    public TableOfContentsFrame( Parcel in) {
        super("CTOC");
        String elementId = in.readString();
        int i = BuildInfo.SDK_INT;
        this.elementId = elementId;
        this.isOrdered = in.readByte() != 0;
        this.isTopLevel = in.readByte() != 0;
        this.childIds = in.createStringArray();
        // The stored count sizes the array, and each nested frame is then read with
        // MetadataFrame's class loader.
        int readInt = in.readInt();
        this.subFrames = new MetadataFrame[readInt];
        for (int i2 = 0; i2 < readInt; i2++) {
            this.subFrames[i2] = in.readParcelable(MetadataFrame.class.getClassLoader());
        }
    }

    public final boolean equals( Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Requires exactly this class, not a subclass; the arrays are compared element by
            // element.
            if (TableOfContentsFrame.class == cls) {
                TableOfContentsFrame tableOfContentsFrame = (TableOfContentsFrame) obj;
                if (this.isOrdered != tableOfContentsFrame.isOrdered || this.isTopLevel != tableOfContentsFrame.isTopLevel || !BuildInfo.areEqual(this.elementId, tableOfContentsFrame.elementId) || !Arrays.equals(this.childIds, tableOfContentsFrame.childIds) || !Arrays.equals(this.subFrames, tableOfContentsFrame.subFrames)) {
                    z = false;
                }
                return z;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes only the two flags and elementId, which stays consistent with equals because
        // equal frames share these fields. Example: ordered, not top-level, null id gives
        // ((527+1)*31+0)*31 = 507408.
        int i = (((527 + (this.isOrdered ? 1 : 0)) * 31) + (this.isTopLevel ? 1 : 0)) * 31;
        String str = this.elementId;
        return i + (str != null ? str.hashCode() : 0);
    }

    public final void writeToParcel( Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte( this.isOrdered ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isTopLevel ? (byte) 1 : (byte) 0);
        parcel.writeStringArray(this.childIds);
        parcel.writeInt(this.subFrames.length);
        MetadataFrame[] frames = this.subFrames;
        for (MetadataFrame writeParcelable : frames) {
            parcel.writeParcelable(writeParcelable, 0);
        }
    }
}
