package app.core;

import android.content.Intent;
import android.view.View;

import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.XtreamMoviesDetailActivity;

/**
 * Long press on the play icon of XtreamMoviesDetailActivity (mode 1): plays the movie in
 * ExoMoviesPlayerActivity, which asks create_link itself for a portal command (its "cmd" extra),
 * and consumes the press. Other modes leave the press to the click.
 */
public final class LongClickAction implements View.OnLongClickListener {
    public final int mode;
    public final XtreamMoviesDetailActivity activity;

    public LongClickAction(int mode, XtreamMoviesDetailActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Movie movie = activity.selectedMovie;
        if (mode != 1 || movie == null) {
            return false;
        }
        try {
            Intent intent = new Intent(activity, ExoMoviesPlayerActivity.class);
            intent.putExtra("url", ClickAction.urlOf(movie));
            intent.putExtra("name", movie.name);
            intent.putExtra("vodOrSeries", "vod");
            if (movie.needsResolve()) {
                intent.putExtra("cmd", movie.url);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
