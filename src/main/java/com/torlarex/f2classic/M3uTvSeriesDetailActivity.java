package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** M3uTvSeriesDetailActivity screen: the fields and calls its helpers use. */
public class M3uTvSeriesDetailActivity extends BaseActivity {

    public static int episodeIndex;
    public static String resumeEpisode;
    public static String resumeSeason;
    public static int seasonIndex;
    public static int selectedEpisodeIndex;
    public static int selectedSeason;
    public static int selectedSeasonIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_tv_series_detail);
        HomeActivity.applyImmersiveMode(this);
    }
}
