package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Image requests for one context, as the adapters and screens start them
 * (ImageLoader.with(ctx).load(url).into(view)); hands on to the image loader stand-ins f22/y12,
 * and so to Glide.
 */
public final class ImageLoader extends f22 {

    public ImageLoader(Context context) {
        super(Glide.with(context));
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader from(Context context) {
        return new ImageLoader(context);
    }

    /** A request that shows the drawable resId. */
    public y12 placeholder(int resId) {
        return loadResource(resId);
    }
}
