package app.core;

import android.view.View;

import com.torlarex.f2classic.XtreamMoviesDetailActivity;

/**
 * Long press on the play icon of XtreamMoviesDetailActivity (mode 1): opens the player as a click
 * does and consumes the press. Other modes leave the press to the click.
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
        if (mode != 1) {
            return false;
        }
        new ClickAction(activity, 2).onClick(view);
        return true;
    }
}
