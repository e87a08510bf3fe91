/*
 * A Parcelable entry with three optional hooks that by default do nothing or return null.
 */
package app.core;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    default void configure(MetadataBuilder builder) {
    }

    default byte[] getExtraBytes() {
        return null;
    }

    default LoadListener getInfo() {
        return null;
    }
}
