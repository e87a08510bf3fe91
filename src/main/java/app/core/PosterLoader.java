/*
 * Loads an image URL into an image host's view when run, but only when preload is set and the host
 * is already marked initialized. Both modes run the same request. They differ only in the tag
 * given to the VisibilityController attached as the request listener: 4 for mode 0 and 5 for any
 * other value. Errors while building or starting the request are printed and swallowed.
 */
package app.core;

import android.content.Context;

public final class PosterLoader implements Runnable {
    public final int mode;
    public final ImageHost target;
    public final boolean preload;
    public final Context context;
    public final String imageUrl;
    public PosterLoader(ImageHost target, boolean preload, Context context, String imageUrl, int mode) {
        this.mode = mode;
        this.target = target;
        this.preload = preload;
        this.context = context;
        this.imageUrl = imageUrl;
    }
    @Override
    public final void run() {
        c40 executors = d40.c;
        int mode = this.mode;
        String imageUrl = this.imageUrl;
        Context context = this.context;
        boolean preload = this.preload;
        ImageHost target = this.target;
        switch (mode) {
            case 0:
                // With preload false the task does nothing in either mode.
                if (preload) {
                    try {
                        // The first call only marks the host as ready; later calls load the image
                        if (target.initialized) {
                            y12 glideRequest1 = com.bumptech.glide.a.f(context).o(imageUrl).e(executors).resize(500, 200);
                            glideRequest1.addListener(new VisibilityController(this, 4));
                            glideRequest1.into(target.imageView);
                            return;
                        }
                        // Setting the flag here means a second run with the same host performs the
                        // load.
                        target.initialized = true;
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
                return;
            // Any mode other than 0 takes this branch.
            default:
                if (preload) {
                    try {
                        if (target.initialized) {
                            y12 glideRequest1 = com.bumptech.glide.a.f(context).o(imageUrl).e(executors).resize(500, 200);
                            glideRequest1.addListener(new VisibilityController(this, 5));
                            glideRequest1.into(target.imageView);
                            return;
                        }
                        target.initialized = true;
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
        }
    }
}
