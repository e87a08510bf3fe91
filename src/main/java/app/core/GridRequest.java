package app.core;

import com.torlarex.f2classic.MoviesGridActivity;

/**
 * A detail logo load on the movies grid (DeferredAction3 action 21): the screen and the name of
 * the movie the load is for, so a load that ends after the selection changed is dropped.
 */
public final class GridRequest {
    public final MoviesGridActivity activity;
    public final String target;

    public GridRequest(MoviesGridActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }
}
