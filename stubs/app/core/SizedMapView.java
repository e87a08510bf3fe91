// Stands in for the collections library's map-backed multimap (Guava AbstractMapBasedMultimap).
package app.core;

import java.util.Map;

/** A multimap kept as a map of key to value collection, with the count of all values. */
public abstract class SizedMapView extends AbstractMapView {
    public final Map map;
    /** Number of values over all keys. */
    public int totalSize;

    protected SizedMapView(Map map) {
        this.map = map;
    }

    @Override
    public Map contents() {
        return map;
    }
}
