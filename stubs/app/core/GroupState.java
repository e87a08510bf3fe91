// Stands in for the shrunk build's renamed copy of androidx fragment's LaunchedFragmentInfo (a fragment waiting for a result); its values are kept in one bundle.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GroupState implements Parcelable {
    public static final Parcelable.Creator<GroupState> CREATOR = new ParcelCreator(14);
    public Bundle values = new Bundle();

    public GroupState() {
    }

    public GroupState(Parcel in) {
        values = in.readBundle(GroupState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
