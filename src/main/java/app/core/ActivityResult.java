/*
 * Carries an activity's result code and an optional Intent across a Parcel. Writing stores the
 * code, then a 0/1 presence flag, then the Intent's own parcel data only when present. The Parcel
 * constructor reads them back in that same order.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator(5);

    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Must read in exactly the order writeToParcel writes. A 0 flag gives null data and leaves the
     * following bytes unread.
     */
    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The flag lets the reader tell a null Intent apart from Intent data that follows.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        // Known codes print by name, so -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other
        // code, such as 3, prints as its number.
        String resultCodeString =
                resultCode == Activity.RESULT_OK
                        ? "RESULT_OK"
                        : resultCode == Activity.RESULT_CANCELED
                        ? "RESULT_CANCELED"
                        : String.valueOf(resultCode);
        return "ActivityResult{"
                + "resultCode="
                + resultCodeString
                + ", data="
                + data
                + '}';
    }
}
