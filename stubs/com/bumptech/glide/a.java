// Stand-in for the image loader's entry class (shrunk Glide class, com.bumptech.glide.a); hands on to Glide 4.16.0.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.BitmapSource;
import app.core.f22;

/** Gives the request manager of a context or fragment. */
public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    /** The manager source of the context. */
    public static a c(Context context) {
        return new a(context);
    }

    /**
     * The request manager of the context. Also the shrunk build's Glide.get(context) (called
     * statically), whose p is the app's bitmap pool.
     */
    public static Loader b(Context context) {
        return new Loader(Glide.with(context));
    }

    /** A request manager that also gives the bitmap pool. */
    public static final class Loader extends f22 {
        public final BitmapSource p = new BitmapSource();

        public Loader(RequestManager glide) {
            super(glide);
        }
    }

    public f22 d(Context context) {
        return new f22(Glide.with(context));
    }

    public f22 get(Context context) {
        return d(context);
    }

    public static f22 e(Context context) {
        return new f22(Glide.with(context));
    }

    public static f22 f(Context context) {
        return new f22(Glide.with(context));
    }

    public static f22 g(Fragment fragment) {
        return new f22(Glide.with(fragment));
    }

    public static f22 h(Context context) {
        return new f22(Glide.with(context));
    }
}
