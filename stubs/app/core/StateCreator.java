// Stands in for the saved-state parcel creators (shrunk ClassLoaderCreator implementations), merged by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a saved state from a parcel; kind 5 is SavedFragmentState. */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (kind) {
            case 5:
                return new SavedFragmentState(in, loader);
            default:
                throw new IllegalStateException("Unknown state kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 5 ? new SavedFragmentState[size] : new Object[size];
    }
}
