package com.torlarex.f2classic.NsM3u;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import app.core.AppData;
import app.core.ItemList;
import app.core.SeriesItem;
import app.core.TabAdapter;
import com.torlarex.f2classic.R;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The normal style's series screen of a playlist: the movies screen on the playlist's series
 * (AppData.series, one entry an episode named "Series S01 E02"). A group lists its series; a click
 * opens the series' seasons and episodes, and a picked episode plays and is kept in History (its
 * long press clears it, ItemLongClickListener 6).
 */
public class M3uNormalTvSeriesActivity extends M3uNormalMoviesActivity {

    static final Pattern EPISODE = Pattern.compile("^(.*?)\\s*S(\\d+)\\s*E(\\d+)", Pattern.CASE_INSENSITIVE);

    /** The open series' episodes by season number. */
    public TreeMap seasons = new TreeMap();
    public Vector seasonNames = new Vector();
    public Vector episodes = new Vector();
    public BaseAdapter episodeAdapter;
    public Dialog seasonsDialog;
    public ListView seasonList;
    public ListView episodeList;

    @Override
    public ItemList source() {
        return AppData.series;
    }

    @Override
    public Vector historyLinks() {
        return historyDb.getAll();
    }

    @Override
    public void addHistory(String link) {
        historyDb.add(link);
    }

    /** What a group lists: the names of its series, once each. */
    @Override
    public Vector groupItems(String group) {
        Vector names = new Vector();
        for (Object episode : source().get(group)) {
            if (!names.contains(seriesName(episode))) {
                names.add(seriesName(episode));
            }
        }
        return names;
    }

    /** An episode's series: its name before the season and episode numbers. */
    public static String seriesName(Object episode) {
        Matcher matcher = EPISODE.matcher(((SeriesItem) episode).name);
        return matcher.find() ? matcher.group(1).trim() : ((SeriesItem) episode).name;
    }

    /** A series opens its seasons and episodes; an episode (in History) plays. */
    @Override
    public void openItem(Object item) {
        if (item instanceof String) {
            openSeasons((String) item);
        } else {
            play(item);
        }
    }

    /** Shows the seasons of the series name, and the first season's episodes. */
    public void openSeasons(String name) {
        try {
            seasons.clear();
            for (Object episode : source().getItems()) {
                if (seriesName(episode).equals(name)) {
                    Matcher matcher = EPISODE.matcher(((SeriesItem) episode).name);
                    Integer season = matcher.find() ? Integer.valueOf(matcher.group(2)) : Integer.valueOf(1);
                    if (!seasons.containsKey(season)) {
                        seasons.put(season, new Vector());
                    }
                    ((Vector) seasons.get(season)).add(episode);
                }
            }
            seasonNames.clear();
            for (Object season : seasons.keySet()) {
                seasonNames.add(getResources().getString(R.string.label_season) + " " + season);
            }
            seasonsDialog = new Dialog(this);
            seasonsDialog.requestWindowFeature(1);
            LinearLayout root = new LinearLayout(this);
            root.setBackgroundColor(0xCC000000);
            seasonList = new ListView(this);
            episodeList = new ListView(this);
            seasonList.setAdapter(new TabAdapter(this, seasonNames, 1));
            episodeAdapter = titleAdapter(episodes);
            episodeList.setAdapter(episodeAdapter);
            root.addView(seasonList, new LinearLayout.LayoutParams(0, -1, 1f));
            root.addView(episodeList, new LinearLayout.LayoutParams(0, -1, 2f));
            seasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    showSeason(position);
                    episodeList.requestFocus();
                }
            });
            episodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    play(episodes.get(position));
                }
            });
            seasonsDialog.setContentView(root);
            showSeason(0);
            seasonsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lists the episodes of the season at position of seasonNames. */
    public void showSeason(int position) {
        episodes.clear();
        episodes.addAll((Vector) seasons.values().toArray()[position]);
        episodeAdapter.notifyDataSetChanged();
    }
}
