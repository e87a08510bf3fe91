package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;

/**
 * Goes on with the series screen's load once the series categories are in (mode 0): asks the
 * account's series (get_series, filed into their categories) and builds the category list in its
 * saved order off the UI thread, then sets the screen up with it.
 */
public final class CategoryLoader extends AsyncTask<String, Void, String> {
    public final TvSeriesOneActivity activity;
    public final int mode;

    public CategoryLoader(TvSeriesOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        try {
            if (mode == 0) {
                HashMap query = new HashMap();
                query.put("username", AppConfig.username);
                query.put("password", AppConfig.password);
                query.put("action", "get_series");
                JSONArray series = activity.defaultController.fetchJsonArray(AppConfig.serverUrl + (activity.requestMode == 0 ? "/player_api.php" : AppConfig.apiPath),
                        activity.requestMode == 0 ? "GET" : "POST", query);
                for (int i = 0; i < series.length(); i++) {
                    SeriesItem.parseSeries(series.getJSONObject(i));
                }
            } else {
                // The categories loaded before, in the account's order and less the hidden ones as
                // the first load leaves them out, are this new screen's list.
                Vector hidden = new CategoryStore(activity, 1).readTable("seriesptable");
                for (Object category : Channel4.categories.values()) {
                    if (!hidden.contains(AppConstants.PREFIX + ((Category) category).categoryName)) {
                        activity.allCategories.add(((Category) category).categoryName);
                    }
                }
            }
            TvSeriesOneActivity.buildCategoryList(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            TvSeriesOneActivity.setupAfterLoad(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
