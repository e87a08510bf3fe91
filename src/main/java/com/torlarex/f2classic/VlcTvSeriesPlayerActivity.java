package com.torlarex.f2classic;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.CarouselState;
import app.core.MediaPlayerWrapper;
import java.util.Vector;

/** VlcTvSeriesPlayerActivity screen: the fields and calls its helpers use. */
public class VlcTvSeriesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public static int defaultMode;
    public BaseAdapter altAdapter;
    public CarouselState carouselAdapter;
    public Object carouselEntries;
    public Object carouselExtras;
    public boolean carouselMode;
    public ImageView channelLogoImage;
    public Object commonExtras;
    public BaseAdapter defaultAdapter;
    public Object displaySeasonTitle;
    public Object episodeEntries;
    public Object episodeExtras;
    public androidx.leanback.widget.VerticalGridView episodeGrid;
    public java.util.HashMap episodeInfoMap = new java.util.HashMap();
    public CarouselState episodeListAdapter;
    public int episodePosition;
    public boolean focusEpisodeOnLoad;
    public Runnable handlerTask;
    public boolean isInitialized;
    public boolean isKeyboardOpen;
    public long lastUpdateTime;
    public String originalName;
    public ImageView sampleImage;
    public String seasonTitle;
    public Object selectedIndex;
    public app.core.SeasonGroup seriesInfo;
    public String seriesName;
    public String streamUrl;
    public TextView titleText;
    public boolean useAltAdapter;
    /** The episode thumbnail: loaded into thumbView when hasThumb is set (TaskRunnable kind 16). */
    public boolean hasThumb;
    public String thumbUrl;
    public ImageView thumbView;
    public TextView labelText;
    public ImageView pictureImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_tv_series_player);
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

    public void hideControls() {
    }

    public void handleInfoKey() {
    }

    public void onEpisodesFetchFailed(String p0) {
    }
    public static int DEFAULT_VALUE;
}
