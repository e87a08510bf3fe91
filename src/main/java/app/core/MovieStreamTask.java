package app.core;

import com.torlarex.f2classic.MoviesGridActivity;

/**
 * Resolves a movie's portal command through create_link off the main thread, then starts the
 * player of the movies grid with the playable URL (mode "play" or "resume"). cancel() drops a
 * result that arrives afterwards.
 */
public class MovieStreamTask implements Runnable {
    public final MoviesGridActivity activity;
    public final Object listener;
    public final String cmd;
    public final Movie movie;
    public final String mode;
    public final int kind;
    public volatile boolean cancelled;

    public MovieStreamTask(MoviesGridActivity activity, Object listener, String cmd, Movie movie, String mode, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.cmd = cmd;
        this.movie = movie;
        this.mode = mode;
        this.kind = kind;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        try {
            final String link = AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, cmd, "");
            if (cancelled || link == null || link.isEmpty()) {
                return;
            }
            activity.runOnUiThread(() -> {
                try {
                    if (!cancelled) {
                        activity.launchPlayer(link, movie.description, movie.logo, movie.name, mode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
