// Stands in for the customview library's saved state base (androidx AbsSavedState), with its super state as a field.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A view or fragment's saved state that wraps the state of its superclass. */
public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    protected BaseSavedState(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
