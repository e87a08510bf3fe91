package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.core.ActivePortals;
import app.core.BaseActivity;
import app.core.EpisodeFetchTask;
import app.core.ItemClickListener2;
import app.core.SeasonGroup;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The seasons and episodes of one Stalker series, opened from the series grid's long-press options:
 * a season picked lists its episodes, an episode picked is played (DetailsFetchTask 9).
 */
public class StalkerTvSeriesDetailActivity extends BaseActivity {

    public static String currentSeason;
    public static Object episodeIndex;
    public static int focusedEpisodeIndex;
    public static String lastEpisode;
    public static Object lastPlayedEpisode;
    public static boolean lastPlayedSeason;
    public static Object savedEpisode;
    public static Object savedSeason;
    public static int seasonIndex;
    public static String seasonNumber;
    public static int selectedEpisodeIndex;
    public static Object selectedIndex;
    public static Object selectedSeason;
    public static Object selectedSeasonId;
    public View backgroundView;
    public BaseAdapter channelListAdapter;
    public String command;
    public Object currentPosition;
    public ListView episodeListView;
    public java.util.ArrayList<String> episodeNames;
    public int episodePosition;
    public String episodes;
    public BaseAdapter episodesAdapter;
    public Vector episodeslist = new Vector();
    public GridView gridview;
    public Runnable handlerTask;
    public boolean hasSelectedSeason;
    public boolean invalidateResult;
    public boolean isKeyboardOpen;
    public boolean isLoadingList;
    public long lastUpdateTime;
    public Object mSelectedSeason;
    public String macAddress;
    public Vector pendingIds = new Vector();
    public String portalUrl;
    public ImageView sampleImage;
    public Object savedSeriesID;
    public Vector seasonEpisodes = new Vector();
    public String seasonId;
    public String seasonLabel;
    public Vector<SeasonGroup> seasons = new Vector<>();
    public ListView seasonsListView;
    public SeasonGroup seriesInfo;
    public String seriesName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stalker_tv_series_detail);
        HomeActivity.applyImmersiveMode(this);
        try {
            backgroundView = findViewById(R.id.stalker_series_detail_root);
            sampleImage = (ImageView) findViewById(R.id.series_poster_iv);
            seasonsListView = (ListView) findViewById(R.id.seasons_listview);
            episodeListView = (ListView) findViewById(R.id.episodes_listview);
            portalUrl = ActivePortals.portalUrl;
            macAddress = ActivePortals.getMacAddress();
            seriesName = getIntent().getStringExtra("name");
            seriesInfo = new SeasonGroup();
            seriesInfo.id = getIntent().getStringExtra("seriesId");
            seriesInfo.name = seriesName;
            seriesInfo.description = getIntent().getStringExtra("description");
            seriesInfo.logo = getIntent().getStringExtra("logo");
            ((TextView) findViewById(R.id.series_name_tv)).setText(seriesName);
            seasonsListView.setOnItemClickListener(new ItemClickListener2(25, this));
            episodeListView.setOnItemClickListener(new ItemClickListener2(26, this));
            new EpisodeFetchTask(this, portalUrl, macAddress, seriesInfo.id, "", 0).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Lists the seasons and opens the first one. */
    public void showSeasons(Vector p0) {
        seasons.clear();
        seasons.addAll(p0);
        Vector<String> names = new Vector<>();
        for (SeasonGroup season : seasons) {
            names.add(season.name);
        }
        seasonsListView.setAdapter(new ArrayAdapter<>(this, R.layout.season_listview, R.id.season_tv, names));
        if (!seasons.isEmpty()) {
            seasonsListView.performItemClick(null, 0, 0);
        }
    }

    public void loadNext() {
    }

    public void hideProgress() {
    }

    /** Lists the episode numbers of the season; the season's command plays the one picked. */
    public void showEpisodes(Vector p0) {
        SeasonGroup season = (SeasonGroup) p0.get(0);
        seasonNumber = season.seasonNumber;
        seasonId = season.seasonId;
        seriesInfo.command = season.command;
        seriesInfo.seasons.clear();
        seriesInfo.seasons.addAll(season.episodes);
        episodeNames = new ArrayList<>(season.episodes);
        episodeListView.setAdapter(new ArrayAdapter<>(this, R.layout.season_listview, R.id.season_tv, episodeNames));
    }
    public static String D0;
}
