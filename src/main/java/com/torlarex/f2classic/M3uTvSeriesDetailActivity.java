package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** M3uTvSeriesDetailActivity screen: the fields and calls its helpers use. */
public class M3uTvSeriesDetailActivity extends BaseActivity {

    public static boolean currentSeason;
    public static int episodeIndex;
    public static String lastEpisodeKey;
    public static Object lastPlayedEpisode;
    public static boolean lastPlayedSeason;
    public static String lastSeasonKey;
    public static String resumeEpisode;
    public static String resumeSeason;
    public static int seasonIndex;
    public static int selectedEpisode;
    public static int selectedEpisodeIndex;
    public static int selectedSeason;
    public static String selectedSeasonId;
    public static int selectedSeasonIndex;
    public static int selectedSeasonNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_tv_series_detail);
        HomeActivity.applyImmersiveMode(this);
    }
    public static String D;
}
