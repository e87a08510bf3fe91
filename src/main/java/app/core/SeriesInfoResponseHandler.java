package app.core;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Vector;

/**
 * get_series_info response of TvSeriesMobileDetailActivity: the season numbers go to seasonItems
 * and the seasons list, the episode titles of the first season to cachedItems and the episodes
 * list. A failed request shows its message.
 */
public final class SeriesInfoResponseHandler implements StringCallback, ErrorListener {
    public final TvSeriesMobileDetailActivity activity;

    public SeriesInfoResponseHandler(TvSeriesMobileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String response) {
        if (activity.destroyed) {
            return;
        }
        try {
            JSONObject info = new JSONObject(response);
            JSONObject episodes = info.optJSONObject("episodes");
            activity.seasonItems.clear();
            activity.cachedItems.clear();
            if (episodes != null) {
                Iterator<String> seasons = episodes.keys();
                while (seasons.hasNext()) {
                    activity.seasonItems.add(seasons.next());
                }
            }
            Vector seasonTitles = new Vector();
            for (Object season : activity.seasonItems) {
                seasonTitles.add("Season " + season);
            }
            activity.seasonsList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, seasonTitles));
            if (!activity.seasonItems.isEmpty()) {
                activity.selectedIndex = 0;
                activity.selectedKey = (String) activity.seasonItems.get(0);
                JSONArray list = episodes.getJSONArray(activity.selectedKey);
                for (int i = 0; i < list.length(); i++) {
                    activity.cachedItems.add(list.getJSONObject(i).optString("title"));
                }
            }
            activity.episodesList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, activity.cachedItems));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(RequestError error) {
        try {
            Toast.makeText(activity, "" + error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
