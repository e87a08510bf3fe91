package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.CarouselState;
import app.core.MediaPlayerWrapper;
import java.util.Vector;

/** ExoTvSeriesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoTvSeriesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public BaseAdapter altAdapter;
    public Object audioTrackIndex;
    public CarouselState carouselAdapter;
    public Object carouselEntries;
    public Object carouselExtras;
    public boolean carouselMode;
    public ImageView channelLogoImage;
    public TextView channelNameText;
    public Object commonExtras;
    public BaseAdapter defaultAdapter;
    public Object displaySeasonTitle;
    public Object episodeEntries;
    public Object episodeExtras;
    public GridView episodeGrid;
    public Vector episodeInfoMap = new Vector();
    public CarouselState episodeListAdapter;
    public int episodePosition;
    public Object episodeUrl;
    public BaseAdapter episodesAdapter;
    public boolean focusEpisodeOnLoad;
    public Object handlerTask;
    public boolean isInitialised;
    public boolean isInitialized;
    public boolean isKeyboardOpen;
    public boolean isLoaded;
    public boolean isStalker;
    public Object jumpIntervalIndex;
    public Object lastSelectTime;
    public long lastUpdateTime;
    public Runnable loadRunnable;
    public Object mediaName;
    public String originalName;
    public View playPauseButton;
    public boolean playerReleased;
    public View progressView;
    public Object recentDb;
    public RelativeLayout resumeLayout;
    public ImageView sampleImage;
    public Object screenSizeIndex;
    public String seasonTitle;
    public Object selectedIndex;
    public Object selectedSeason;
    public Object seriesInfo;
    public String seriesName;
    public Object speedIndex;
    public BaseAdapter stalkerEpisodesAdapter;
    public String streamUrl;
    public Object subtitleTrackIndex;
    public boolean useAltAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_tv_series_player);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        player = XExoPlayerActivity.openStream(this, streamUrl);
    }

    public void hideLoading() {
    }

    public void showError(String p0) {
    }

    public String fetchEpisodesJson(String p0) {
        return "";
    }

    public void onPlaybackResumed() {
    }

    public void handleInfoKey() {
    }

    public void releasePlayer() {
    }

    public void initPlayer() {
    }

    public void onEpisodesFetchFailed(String p0) {
    }

    public void playEpisode(String p0, boolean p1) {
    }
    public static int DEFAULT_VALUE;
}
