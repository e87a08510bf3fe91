// Stand-in for the image loader's disk cache strategy type (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Wraps the Glide disk cache strategy that requests given this one use. */
public class c40 {
    public final DiskCacheStrategy strategy;

    public c40(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
