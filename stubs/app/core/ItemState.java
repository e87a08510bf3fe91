// Stands in for the shrunk build's renamed copy of androidx fragment's FragmentState (one saved fragment); its values are kept in one bundle.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ItemState implements Parcelable {
    public static final Parcelable.Creator<ItemState> CREATOR = new ParcelCreator(12);
    public Bundle values = new Bundle();

    public ItemState() {
    }

    public ItemState(Parcel in) {
        values = in.readBundle(ItemState.class.getClassLoader());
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
