package app.core;

import android.os.AsyncTask;
import android.os.Handler;

import com.torlarex.f2classic.CMMRwqs87;

import org.json.JSONArray;

/**
 * Off-main-thread work of the M3U movies screen (the movies counterpart of JsonFetchTask). Mode 0
 * parses a get_vod_streams JSON array into MovieItem2 entries; any other mode orders the
 * categories, then sets the screen up and, 2.5 seconds later, asks for the account's whole movie
 * list (DeferredAction2 17), which the search walks.
 */
public final class MovieListTask extends AsyncTask {
    public final CMMRwqs87 activity;
    public final int mode;

    public MovieListTask(CMMRwqs87 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (mode == 0) {
            try {
                JSONArray movies = new JSONArray((String) params[0]);
                for (int i = 0; i < movies.length(); i++) {
                    MovieItem2.parseMovie(movies.getJSONObject(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                CMMRwqs87.loadCategories(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public final void onPostExecute(Object result) {
        if (mode == 0) {
            return;
        }
        try {
            CMMRwqs87.setupScreen(activity);
            new Handler().postDelayed(new DeferredAction2(17, this), 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
