// Stands in for the shrunk build's merged parcel creator (one Parcelable.Creator with a kind), here
// for the fragment manager's saved state (kind 11) and its parts (12 to 14), ActivityResult (kind 5),
// ResultReceiver (kind 4), the player's AIT descriptor (kind 22) and the date picker's month (kind 26).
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
            case 4:
                return new ResultReceiver(in);
            case 5:
                return new ActivityResult(in);
            case 22: {
                String url = in.readString();
                return new AitDescriptor(in.readInt(), url);
            }
            case 26: {
                int year = in.readInt();
                return CalendarMonth.ofYearMonth(year, in.readInt());
            }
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
            case 4:
                return new ResultReceiver[size];
            case 5:
                return new ActivityResult[size];
            case 22:
                return new AitDescriptor[size];
            case 26:
                return new CalendarMonth[size];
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
