// Stand-in for the image loader's request options base (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.request.RequestOptions;

/** Request options gathered into a Glide RequestOptions; each call returns this. */
public class ne {
    public RequestOptions options = new RequestOptions();

    /** Size to load at. */
    public ne k(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    /** Drawable shown while loading. */
    public ne l(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    /** Drawable shown when the load fails. */
    public ne f(int resId) {
        options = options.error(resId);
        return this;
    }

    /** Scales the image to fill the view, cropping the overflow. */
    public ne g() {
        options = options.centerCrop();
        return this;
    }

    /** Disk cache strategy. */
    public ne e(c40 strategy) {
        options = options.diskCacheStrategy(strategy.strategy);
        return this;
    }

    /** Keeps the options as they are. */
    public ne b() {
        return this;
    }

    /** Shows the image without a transition. */
    public ne r() {
        options = options.dontAnimate();
        return this;
    }
}
