/*
 * Cache-keyed transformation that returns a ViewHolderSource from a source, a context and two
 * ints.
 */
package app.core;

public interface ImageTransformer extends CacheKey {
    ViewHolderSource transform(android.content.Context loadContext, ViewHolderSource source, int i, int i2);
}
