// Stands in for the shrunk build's merged parcel creator (one Parcelable.Creator with a kind), here
// for the fragment manager's saved state (kind 11) and its parts (12 to 14), and ActivityResult (kind 5).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 5:
                return new ActivityResult(in);
            case 11:
                return new PlaylistData(in);
            case 12:
                return new ItemState(in);
            case 13:
                return new PartState(in);
            default:
                return new GroupState(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new ActivityResult[size];
            case 11:
                return new PlaylistData[size];
            case 12:
                return new ItemState[size];
            case 13:
                return new PartState[size];
            default:
                return new GroupState[size];
        }
    }
}
