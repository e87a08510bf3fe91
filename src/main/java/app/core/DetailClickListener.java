package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;

/**
 * Buttons of MoviesM3uDetailActivity: mode 0 the back icon closes the screen, mode 1 plays the
 * movie (the account's /movie/ stream, result code 99 rereads the watch progress) and records it in
 * the movies history, mode 2 opens
 * the trailer.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final MoviesM3uDetailActivity activity;
    public final int mode;

    public DetailClickListener(MoviesM3uDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (mode) {
                case 0:
                    activity.finish();
                    return;
                case 1: {
                    // A played movie goes into the movies history.
                    activity.addFavourite();
                    String playUrl = AppConfig.serverUrl + "/movie/" + AppConfig.username + "/" + AppConfig.password + "/" + activity.streamId + "." + activity.streamExt;
                    Intent intent = new Intent(activity, ExoM3uMoviesPlayerActivity.class);
                    intent.putExtra("url", playUrl);
                    intent.putExtra("name", activity.movieName);
                    intent.putExtra("orgName", activity.movieName);
                    intent.putExtra("logo", activity.imageUrl);
                    intent.putExtra("streamId", activity.streamId);
                    intent.putExtra("mGenre", activity.genre);
                    intent.putExtra("mActor", activity.cast);
                    intent.putExtra("mDirector", activity.director);
                    intent.putExtra("mRating", activity.rating);
                    activity.startActivityForResult(intent, 99);
                    return;
                }
                default:
                    if (activity.trailerUrl != null && !activity.trailerUrl.isEmpty()) {
                        String url = activity.trailerUrl.startsWith("http") ? activity.trailerUrl : "https://www.youtube.com/watch?v=" + activity.trailerUrl;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
