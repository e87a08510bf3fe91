package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.SeasonGroup;
import java.util.Vector;

/** StalkerTvSeriesDetailActivity screen: the fields and calls its helpers use. */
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
    public String cmd;
    public Object command;
    public Object currentPosition;
    public String episodeLabel;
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
    }

    public void loadNext() {
    }

    public void hideProgress() {
    }

    public void showEpisodes(Vector p0) {
    }
    public static String D0;
}
