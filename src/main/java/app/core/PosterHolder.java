package app.core;

import com.torlarex.f2classic.CMMRwqs87;

/**
 * Carries the screen whose detail poster DeferredAction3 (action 27) loads; VisibilityController
 * type 15 reads the same screen back once the image is ready.
 */
public final class PosterHolder {
    public final CMMRwqs87 activity;

    public PosterHolder(CMMRwqs87 activity) {
        this.activity = activity;
    }
}
