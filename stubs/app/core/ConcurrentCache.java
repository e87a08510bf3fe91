// Stands in for the collections library's segmented concurrent map (Guava MapMakerInternalMap).
package app.core;

/** A hash map split into CacheSegments, each locked on its own; the hash's high bits pick the segment. */
public class ConcurrentCache {
    /** Makes, copies and fills entries for one kind of key/value strength. */
    public interface EntryHelper {
        CacheEntry newEntry(CacheSegment segment, Object key, int hash, CacheEntry next);

        /** A copy of entry linked to newNext, or null when entry was collected. */
        CacheEntry copyEntry(CacheSegment segment, CacheEntry entry, CacheEntry newNext);

        void setValue(CacheSegment segment, CacheEntry entry, Object value);
    }

    public final EquivalenceStrategy keyEquivalence;
    public final EntryHelper entryHelper;
    public final int segmentShift;
    public final int segmentMask;
    /** Filled by the creator; the length is segmentMask + 1, a power of two. */
    public CacheSegment[] segments;

    public ConcurrentCache(EquivalenceStrategy keyEquivalence, EntryHelper entryHelper, int segmentCount) {
        this.keyEquivalence = keyEquivalence;
        this.entryHelper = entryHelper;
        int shift = 0;
        int size = 1;
        while (size < segmentCount) {
            shift++;
            size <<= 1;
        }
        this.segmentShift = 32 - shift;
        this.segmentMask = size - 1;
        this.segments = new CacheSegment[size];
    }

    public CacheSegment segmentFor(int hash) {
        return segments[(hash >>> segmentShift) & segmentMask];
    }
}
