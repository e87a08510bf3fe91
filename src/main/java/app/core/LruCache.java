/*
 * LinkedHashMap with a size cap that drops the eldest entry once a put pushes it past maxSize.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    public final int maxSize;

    // Holds at most four entries, in insertion order.
    public LruCache( int initialCapacity) {
        // initialCapacity only sizes the table; the cap stays 4 regardless.
        super(initialCapacity, 1.0F, false);
        this.maxSize = 4;
    }

    @Override
    public final boolean removeEldestEntry( Map.Entry eldest) {
        return size() > maxSize;
    }
}
