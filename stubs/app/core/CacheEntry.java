// Stands in for the collections library's concurrent map entry (Guava MapMakerInternalMap.InternalEntry).
package app.core;

/** One entry of a ConcurrentCache bucket chain. */
public interface CacheEntry {
    int getHash();

    CacheEntry getNext();

    /** The key, or null once a weak key was collected. */
    Object getKey();

    /** The value, or null once a weak value was collected. */
    Object getValue();
}
