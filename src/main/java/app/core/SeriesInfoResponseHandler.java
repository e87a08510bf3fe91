package app.core;

import android.widget.Toast;

import com.torlarex.f2classic.Mobile.TvSeriesMobileDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * get_series_info response of TvSeriesMobileDetailActivity: each season's episodes go to
 * AppData.episodeGroups by season number, the seasons to seasonItems and the seasons list, the
 * first season's episodes to cachedItems and the episodes list; EpisodeClickListener switches
 * seasons and plays episodes. A failed request shows its message.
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
            JSONObject episodes = new JSONObject(response).getJSONObject("episodes");
            AppData.episodeGroups.clear();
            Iterator<String> keys = episodes.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray list = episodes.getJSONArray(key);
                EpisodeGroup group = new EpisodeGroup();
                for (int i = 0; i < list.length(); i++) {
                    group.episodes.add(EpisodeInfo2.fromJson(list.getJSONObject(i)));
                }
                group.count = list.length();
                AppData.putEpisodeGroup(key, group);
            }
            activity.seasonItems.clear();
            for (Object season : AppData.episodeGroups.keySet()) {
                activity.seasonItems.add(new SeasonEntry((Integer) season, ((EpisodeGroup) AppData.episodeGroups.get(season)).count));
            }
            SeriesDetailHost host = new SeriesDetailHost();
            host.activity = activity;
            activity.seasonsList.setAdapter(new TabAdapter(activity.seasonItems, activity, 24));
            activity.seasonsList.setOnItemClickListener(new EpisodeClickListener(host, 0));
            // The first season's episodes are shown until another season is picked.
            activity.cachedItems.clear();
            if (!activity.seasonItems.isEmpty()) {
                activity.selectedIndex = ((SeasonEntry) activity.seasonItems.get(0)).number;
                activity.selectedKey = String.valueOf(activity.selectedIndex);
                activity.cachedItems.addAll(((EpisodeGroup) AppData.episodeGroups.get(activity.selectedIndex)).episodes);
            }
            activity.loader = new GridAdapter(activity, activity.imageUrl, activity.cachedItems);
            activity.episodesList.setAdapter(activity.loader);
            activity.episodesList.setOnItemClickListener(new EpisodeClickListener(host, 1));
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
