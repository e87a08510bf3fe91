// Stand-in for the image loader's disk cache strategy constants (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk cache strategies. */
public final class d40 {
    /** Caches the downloaded source data. */
    public static final c40 c = new c40(DiskCacheStrategy.DATA);

    private d40() {
    }
}
