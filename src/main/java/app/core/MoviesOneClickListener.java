package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlarex.f2classic.MoviesOneActivity;

/**
 * Clicks of the movies screen. Mode 0 opens the search keyboard, 1 is its accept key, 2 the star
 * (favourites) button, 3 the trailer button (plays the first trailer's YouTube page), 4 play from
 * the start and 5 resume.
 */
public final class MoviesOneClickListener implements View.OnClickListener {
    public final MoviesOneActivity activity;
    public final int mode;

    public MoviesOneClickListener(MoviesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        MoviesOneActivity activity = this.activity;
        try {
            switch (mode) {
                case 0:
                    activity.showSearchKeyboard();
                    return;
                case 1:
                    activity.searchKeyboardDialog.dismiss();
                    return;
                case 2:
                    MoviesOneActivity.toggleFavourite(activity);
                    return;
                case 3:
                    if (!activity.recentMovies.isEmpty()) {
                        String key = ((TrailerItem) activity.recentMovies.get(0)).key;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + key)));
                    }
                    return;
                case 4:
                    MoviesOneActivity.openPlayerWithUrl(activity, "play");
                    return;
                default:
                    MoviesOneActivity.openPlayerWithUrl(activity, "resume");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
