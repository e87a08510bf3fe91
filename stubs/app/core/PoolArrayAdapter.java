// Stands in for the image library's array adapter of its array pool (Glide ArrayAdapterInterface, internal).
package app.core;

/** Sizes one kind of pooled array. */
public interface PoolArrayAdapter {
    /** Number of elements of the array. */
    int sizeOf(Object array);

    /** Name for logs, e.g. "ByteArrayPool". */
    String getName();
}
