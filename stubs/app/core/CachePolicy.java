// Stand-in for the image loader's disk cache strategies (shrunk Glide DiskCacheStrategy constants); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategies image requests are given (see y12.cacheWith). */
public final class CachePolicy {
    public static final c40 ALL = new c40(DiskCacheStrategy.ALL);
    /** Glide's default strategy. */
    public static final c40 DEFAULT = new c40(DiskCacheStrategy.AUTOMATIC);
}
