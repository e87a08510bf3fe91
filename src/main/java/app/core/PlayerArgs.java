package app.core;

/**
 * Carries a movie start to TaskRunnable (kinds 9 and 14): the player screen, the Movie, the
 * resolved link (null or empty falls back to the movie's stream url) and an extra value.
 */
public final class PlayerArgs {
    public final Object activity;
    public final Object movie;
    public final Object url;
    public final Object extra;

    public PlayerArgs(Object activity, Object movie, Object url, Object extra) {
        this.activity = activity;
        this.movie = movie;
        this.url = url;
        this.extra = extra;
    }
}
