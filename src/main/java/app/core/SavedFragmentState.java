/*
 * Parcelable state that carries the parent's saved state followed by one nested Parcelable. The
 * constructor reads them in the same order that writeToParcel writes them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedFragmentState extends BaseSavedState {
    public Parcelable adapterState;

    public SavedFragmentState(Parcel parcel, ClassLoader swipeLoader) {
        super(parcel, swipeLoader);

        // A null loader falls back to StateHost's class loader, so the nested state can still be
        // unparceled.
        if (swipeLoader == null) {
            swipeLoader = StateHost.class.getClassLoader();
        }
        Parcelable parcelableData = parcel.readParcelable(swipeLoader);
        this.adapterState = parcelableData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
        // The nested state is always written with flags 0, whatever flags the caller passed.
        parcel.writeParcelable(adapterState, 0);
    }

    public static final Parcelable.Creator<SavedFragmentState> CREATOR = new StateCreator(5);
}
