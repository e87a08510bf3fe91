/*
 * Provides shared map-view behaviour. The key set is built once through createKeySet and then kept
 * in cachedKeySet. Equality, hashing and the text form all go through contents(), so two
 * MapContract views with equal contents are equal and hash alike.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView implements MapContract {
    public transient Set cachedKeySet;
    public transient ValuesCollection cachedValues;
    public transient Map cachedEntrySet;

    public abstract KeySetView createKeySet();

    public abstract EntriesView createEntrySet();

    /**
     * Casts this to SizedMapView, so every subclass that is not a SizedMapView throws
     * ClassCastException here.
     */
    public final boolean isEmpty() {
        return ((SizedMapView) this).totalSize == 0;
    }

    public Set keySet() {
        Set set = this.cachedKeySet;
        if (set == null) {
            set = createKeySet();
            this.cachedKeySet = set;
        }
        return set;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof MapContract) && contents().equals(((MapContract) obj).contents());
    }

    @Override
    public final int hashCode() {
        return contents().hashCode();
    }

    @Override
    public final String toString() {
        return contents().toString();
    }
}
