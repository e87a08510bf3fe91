// Stands in for androidx.collection.LruCache under its shrunk name; is the served LruCache.
package app.core;

import androidx.collection.LruCache;

/** Keeps at most maxSize entries, dropping the least recently used. */
public class MemoryCache extends LruCache {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
