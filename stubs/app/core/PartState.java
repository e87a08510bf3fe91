// Stands in for the shrunk build's renamed copy of androidx fragment's BackStackRecordState (one saved back-stack entry); its values are kept in one bundle.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PartState implements Parcelable {
    public static final Parcelable.Creator<PartState> CREATOR = new ParcelCreator(13);
    public Bundle values = new Bundle();

    public PartState() {
    }

    public PartState(Parcel in) {
        values = in.readBundle(PartState.class.getClassLoader());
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
