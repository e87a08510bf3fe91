package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.R;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Vector;

/**
 * Responses and errors of the requests of MoviesMobileActivity. Mode 0 is the
 * get_vod_categories response: the categories are parsed, listed after the four fixed entries,
 * and the streams are asked for. Mode 2 is the get_vod_streams response: the streams are parsed
 * and the selected category is shown. Modes 1, 3 and 4 are the errors of these requests (4: the
 * movie info request); they show the screen with the error message.
 */
public final class ErrorListener2 implements StringCallback, ErrorListener {
    public final MoviesMobileActivity activity;
    public final int mode;

    public ErrorListener2(MoviesMobileActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        if (activity.destroyed) {
            return;
        }
        try {
            if (mode == 0) {
                JSONArray categories = new JSONArray(response);
                VodData.categories.clear();
                for (int i = 0; i < categories.length(); i++) {
                    VodData.categories.add(Channel4.parse(categories.getJSONObject(i)));
                }
                Vector names = new Vector();
                names.add("Newly Added");
                names.add(activity.getString(R.string.my_collection));
                names.add(activity.getString(R.string.history));
                names.add(activity.getString(R.string.my_all));
                for (Object category : VodData.categories) {
                    names.add(((Channel4) category).categoryName);
                }
                activity.listAdapter = new VodAdapter(activity, names);
                activity.categoryList.setAdapter(activity.listAdapter);
                activity.requestParams = new HashMap();
                activity.requestParams.put("username", AppConfig.username);
                activity.requestParams.put("password", AppConfig.password);
                activity.requestParams.put("action", "get_vod_streams");
                MoviesMobileActivity.fetchVodList(activity);
            } else if (mode == 2) {
                JSONArray streams = new JSONArray(response);
                for (int i = 0; i < streams.length(); i++) {
                    MovieItem2.parseMovie(streams.getJSONObject(i));
                }
                activity.showContent();
                activity.moviesAdapter = new MoviesGridAdapter(activity, activity.items);
                activity.movieGrid.setAdapter(activity.moviesAdapter);
                MoviesMobileActivity.loadSelectedCategory(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showContent();
        }
    }

    @Override
    public final void onError(RequestError error) {
        try {
            activity.showContent();
            Toast.makeText(activity, "" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
