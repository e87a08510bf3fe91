package app.core;

import com.torlarex.f2classic.MoviesOneActivity;

import org.json.JSONObject;

/**
 * Replies for the movie details of the movies screen. Mode 0 is the VOD info of the selected
 * movie: its genre, plot, cast, director, runtime, release date, TMDB id and container are kept,
 * then the poster lookup for the event (target) starts; mode 1 is that request's error, which
 * starts the lookup with what is known. Mode 2 is the poster lookup's reply for the title
 * (target): its logo, backdrop, TMDB id, media type, tagline and runtime are kept and the details
 * are shown.
 */
public final class MovieDetailListener implements StringCallback, ErrorListener {
    public final MoviesOneActivity activity;
    public final String target;
    public final int mode;

    public MovieDetailListener(MoviesOneActivity activity, String target, int mode) {
        this.activity = activity;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        MoviesOneActivity activity = this.activity;
        if (mode == 0) {
            try {
                JSONObject obj = new JSONObject(response);
                JSONObject info = obj.getJSONObject("info");
                activity.genre = info.optString("genre", "");
                activity.description = info.optString("plot", "");
                activity.cast = info.optString("cast", "");
                activity.director = info.optString("director", "");
                activity.runtime = info.optString("duration", "");
                activity.movieYear = info.optString("releasedate", "");
                activity.tmdbId = info.optString("tmdb_id", "");
                activity.containerExtension = obj.getJSONObject("movie_data").optString("container_extension", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.requestPoster(target);
            return;
        }
        if (mode == 2) {
            try {
                if (response.startsWith("<!doctype") || response.equals("null")) {
                    return;
                }
                JSONObject obj = new JSONObject(activity.xorWithKey(response));
                if (obj.has("message") && obj.getString("message").equalsIgnoreCase("No record found")) {
                    activity.updateDetailPoster(false);
                    return;
                }
                String logo = obj.optString("logo", "");
                activity.pendingText = logo.equals("null") || logo.equalsIgnoreCase("N/A") ? "" : logo;
                activity.posterUrl = obj.has("backdrop_path") ? obj.getString("backdrop_path") : "";
                activity.tmdbId = obj.optString("tmdb_id", activity.tmdbId);
                activity.tmdbType = obj.optString("media_type", "movie");
                activity.tagline = obj.optString("tagline", "");
                if (obj.has("runtime")) {
                    activity.runtime = obj.getString("runtime");
                }
                activity.updateDetailPoster(false);
            } catch (Exception e) {
                e.printStackTrace();
                activity.updateDetailPoster(false);
            }
        }
    }

    @Override
    public final void onError(RequestError error) {
        error.printStackTrace();
        if (mode == 1) {
            activity.requestPoster(target);
        }
    }
}
