// Stand-in for the image loader's request manager (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import com.bumptech.glide.RequestManager;

/** Starts image requests for one context. */
public class f22 {
    public final RequestManager glide;

    public f22(RequestManager glide) {
        this.glide = glide;
    }

    /** A request for a drawable id (or any other model). */
    public y12 n(Object model) {
        return new y12(glide, false, model);
    }

    /** A request for a URL. */
    public y12 o(String url) {
        return new y12(glide, false, url);
    }

    public y12 load(Object model) {
        return n(model);
    }

    public y12 loadResource(int resId) {
        return n(resId);
    }

    public y12 loadUrl(String url) {
        return o(url);
    }

    /** A request that decodes an animated GIF; its model is set with D. */
    public y12 l() {
        return new y12(glide, true, null);
    }
}
