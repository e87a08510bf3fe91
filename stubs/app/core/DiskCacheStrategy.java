// Stand-in for the image loader's disk cache strategy constants as the detail screens name them
// (shrunk Glide DiskCacheStrategy); hands on to Glide 4.16.0.
package app.core;

/** Disk cache strategies of image requests (see y12.diskCacheStrategy). */
public final class DiskCacheStrategy {
    /** Glide's default strategy. */
    public static final c40 STANDARD = new c40(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

    private DiskCacheStrategy() {
    }
}
