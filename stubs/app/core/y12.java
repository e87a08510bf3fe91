// Stand-in for the image loader's request builder (shrunk Glide class); hands on to Glide 4.16.0.
package app.core;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * One image load: the model (URL or drawable id), its options, cross-fade (S) and listeners; z
 * and A start it through Glide.
 */
public class y12 extends ne {
    public final RequestManager glide;
    public final boolean gif;
    public Object model;
    /** Cross-fade used when the image is shown. */
    public g50 S;
    public RequestListener listener;
    public final List<RequestListener> extraListeners = new ArrayList<>();

    public y12(RequestManager glide, boolean gif, Object model) {
        this.glide = glide;
        this.gif = gif;
        this.model = model;
    }

    /** Sets the model to load. */
    public y12 D(Object model) {
        this.model = model;
        return this;
    }

    /** Replaces the listeners with this one. */
    public y12 C(RequestListener listener) {
        this.listener = listener;
        this.extraListeners.clear();
        return this;
    }

    /** Adds a listener. */
    public y12 w(RequestListener listener) {
        this.extraListeners.add(listener);
        return this;
    }

    /** The Glide request built from this one. */
    public RequestBuilder build() {
        RequestBuilder builder = gif ? glide.asGif() : glide.asDrawable();
        builder = builder.load(model).apply(options);
        if (S != null && !gif) {
            builder = builder.transition(S.options);
        }
        if (listener != null) {
            builder = builder.listener(listener);
        }
        for (RequestListener extra : extraListeners) {
            builder = builder.addListener(extra);
        }
        return builder;
    }

    /** Policy 2 (no store): the image skips the memory cache. */
    public y12 setMemoryPolicy(int policy) {
        options = options.skipMemoryCache(policy != 0);
        return this;
    }

    /** Policy 2 (no store): the image skips the disk cache. */
    public y12 setNetworkPolicy(int policy) {
        options = options.diskCacheStrategy(policy != 0 ? com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
                : com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
        return this;
    }

    /** Loads into the view. */
    public void z(ImageView view) {
        build().into(view);
    }

    /** Loads into the target. */
    public Target A(Target target) {
        return build().into(target);
    }

    @Override
    public y12 k(int width, int height) {
        super.k(width, height);
        return this;
    }

    @Override
    public y12 l(int resId) {
        super.l(resId);
        return this;
    }

    @Override
    public y12 f(int resId) {
        super.f(resId);
        return this;
    }

    @Override
    public y12 g() {
        super.g();
        return this;
    }

    @Override
    public y12 e(c40 strategy) {
        super.e(strategy);
        return this;
    }

    /** e under the name the classic M3U screen calls. */
    public y12 cacheWith(c40 strategy) {
        return e(strategy);
    }

    @Override
    public y12 b() {
        return this;
    }

    @Override
    public y12 r() {
        super.r();
        return this;
    }

    // The same calls under the longer names some callers use.

    public y12 override(int width, int height) {
        return k(width, height);
    }

    public y12 resize(int width, int height) {
        return k(width, height);
    }

    public y12 placeholder(int resId) {
        return l(resId);
    }

    public y12 error(int resId) {
        return f(resId);
    }

    public y12 centerCrop() {
        return g();
    }

    public y12 dontAnimate() {
        return r();
    }

    public y12 withDefaultOptions() {
        return b();
    }

    public y12 listener(RequestListener listener) {
        return C(listener);
    }

    public y12 addListener(RequestListener listener) {
        return w(listener);
    }

    public void into(ImageView view) {
        z(view);
    }

    public Target into(Target target) {
        return A(target);
    }

    /** Disk cache strategy (see DiskCacheStrategy). */
    public y12 diskCacheStrategy(c40 strategy) {
        e(strategy);
        return this;
    }

    public Target intoTarget(Target target) {
        return A(target);
    }
}
