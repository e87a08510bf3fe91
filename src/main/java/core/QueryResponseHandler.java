package core;

import app.core.AppConfig;
import app.core.ErrorListener;
import app.core.RequestError;
import app.core.StringCallback;

import com.torlarex.f2classic.CMMRwqs87;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Replies for the movie search screen. Mode 0 is the server's movie info (get_vod_info): its
 * genre, year, plot, cast, director, duration, age, TMDB id, backdrop and container are kept on
 * the screen, then the details are looked up for the trigger in query; mode 1 (that request
 * failing) looks them up all the same. Mode 2 is the TMDB search for the title in query: the
 * first match's id is kept and its details are asked for; no match shows the fallback picture.
 */
public final class QueryResponseHandler implements StringCallback, ErrorListener {
    public final CMMRwqs87 activity;
    public final String query;
    public final int mode;

    public QueryResponseHandler(CMMRwqs87 activity, String query, int mode) {
        this.activity = activity;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (mode == 2) {
                String id = "";
                JSONArray results = obj.optJSONArray("results");
                if (results != null && results.length() > 0) {
                    id = results.getJSONObject(0).optString("id", "");
                } else if (obj.has("id")) {
                    id = obj.optString("id", "");
                }
                if (id.isEmpty()) {
                    activity.loadPoster(false);
                    return;
                }
                activity.tmdbId = id;
                activity.fetchTmdbDetails();
                return;
            }
            JSONObject info = obj.optJSONObject("info");
            if (info != null) {
                activity.genre = info.optString("genre", "");
                activity.year = info.optString("releasedate", "");
                activity.description = info.optString("plot", "");
                activity.actors = info.optString("cast", "");
                activity.directors = info.optString("director", "");
                activity.duration = info.optString("duration", "");
                activity.age = info.optString("age", "");
                activity.tmdbId = info.optString("tmdb_id", "");
                activity.posterUrl = info.optString("movie_image", "");
            }
            JSONObject movieData = obj.optJSONObject("movie_data");
            if (movieData != null) {
                activity.containerExtension = movieData.optString("container_extension", activity.containerExtension);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mode == 2) {
                activity.loadPoster(false);
                return;
            }
        }
        activity.handlePlayAction(query);
    }

    @Override
    public final void onError(RequestError error) {
        if (mode == 2) {
            activity.loadPoster(false);
            return;
        }
        activity.handlePlayAction(query);
    }
}
