// Stand-in for the image loader's drawable transition options (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** A cross-fade of the given length for the loaded drawable. */
public class g50 {
    public final DrawableTransitionOptions options;

    public g50(DrawableTransitionOptions options) {
        this.options = options;
    }

    /** Cross-fade lasting durationMs. */
    public static g50 b(int durationMs) {
        return new g50(DrawableTransitionOptions.withCrossFade(durationMs));
    }
}
