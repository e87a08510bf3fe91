package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.MoviesOneActivity;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Vector;

/**
 * Goes on with the movies screen's load once the movie categories are in (mode 0, or mode 1 when
 * they were loaded before): mode 0 first fetches the account's movies (get_vod_streams) into
 * their categories, then the category list is built off the UI thread and the screen set up.
 */
public final class MoviesLoadTask extends AsyncTask<String, Void, String> {
    public final MoviesOneActivity activity;
    public final int mode;

    public MoviesLoadTask(MoviesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        if (mode == 0) {
            try {
                HashMap streamParams = new HashMap();
                streamParams.put("username", AppConfig.username);
                streamParams.put("password", AppConfig.password);
                streamParams.put("action", "get_vod_streams");
                JSONArray movies = new MainController(10).fetchJsonArray(AppConfig.serverUrl + AppConfig.apiPath,
                        activity.requestMethod == 0 ? "GET" : "POST", streamParams);
                for (int i = 0; i < movies.length(); i++) {
                    MovieItem2.parseMovie(movies.getJSONObject(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The categories loaded before, in the account's order and less the hidden ones as the
            // first load leaves them out, are this new screen's list.
            Vector hidden = new CategoryStore(activity, 1).readTable("movieptable");
            for (Object category : Category.categoriesById.values()) {
                if (!hidden.contains(AppConfig.activePlaylistName + ((Category) category).categoryName)) {
                    activity.categoryNames.add(((Category) category).categoryName);
                }
            }
        }
        try {
            MoviesOneActivity.populateCategoryList(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            MoviesOneActivity.initAfterLoad(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
