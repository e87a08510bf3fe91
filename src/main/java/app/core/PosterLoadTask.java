package app.core;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.VlcM3uMoviesPlayerActivity;

/**
 * A pending poster or backdrop load: DeferredAction2 kind 14 loads the movies grid's backdrop
 * while itemId is still the selected movie; TaskRunnable and VisibilityController fill and show
 * the player's poster and header.
 */
public class PosterLoadTask {
    public MoviesGridActivity activity;
    public VlcM3uMoviesPlayerActivity owner;
    public String itemId;
}
