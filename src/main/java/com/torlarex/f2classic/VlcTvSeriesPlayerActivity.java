package com.torlarex.f2classic;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.core.ActivityRef;
import app.core.BaseActivity;
import app.core.CarouselState;
import app.core.ItemSelectedDispatcher;
import app.core.MediaPlayerWrapper;
import app.core.SeasonGroup;
import app.core.SetupTask;
import app.core.TaskRunnable;
import app.core.VlcSeriesLogoRunnable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The Stalker series player opened instead of the Exo one when the hardware decoder setting is on:
 * it plays the episode's link and lists the season's episodes; one picked is asked for its link and
 * played on a new screen (SetupTask, default mode).
 */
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
    public ListView episodeList;
    public View controlsLayout;
    /** The season's episode numbers and the season's command that makes an episode's link. */
    public ArrayList<String> episodes = new ArrayList<>();
    public String command;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_tv_series_player);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        player = XExoPlayerActivity.openStream(this, streamUrl);
        try {
            sampleImage = (ImageView) findViewById(R.id.vlc_series_sample_iv);
            titleText = (TextView) findViewById(R.id.vlc_series_title_tv);
            episodeList = (ListView) findViewById(R.id.episodes_listview);
            controlsLayout = findViewById(R.id.vlc_series_controls_layout);
            seriesName = getIntent().getStringExtra("name");
            originalName = getIntent().getStringExtra("orgName");
            episodePosition = getIntent().getIntExtra("epPos", 0);
            seasonTitle = getIntent().getStringExtra("stalkerSeasonNumber");
            command = getIntent().getStringExtra("cmd");
            seriesInfo = new SeasonGroup();
            seriesInfo.description = getIntent().getStringExtra("description");
            seriesInfo.logo = getIntent().getStringExtra("logo");
            titleText.setText(seriesName);
            if (getIntent().hasExtra("series")) {
                episodes.addAll(getIntent().getStringArrayListExtra("series"));
            }
            handlerTask = new VlcSeriesLogoRunnable(this);
            defaultAdapter = new ArrayAdapter<>(this, R.layout.season_listview, R.id.season_tv, episodes);
            episodeList.setAdapter(defaultAdapter);
            episodeList.setSelection(episodePosition);
            episodeList.setOnItemSelectedListener(new ItemSelectedDispatcher(20, this));
            episodeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    playEpisode(position);
                }
            });
            new Handler().postDelayed(new TaskRunnable(15, new ActivityRef(this)), 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks the portal for the link of the season's episode at position and plays it on a new screen. */
    public void playEpisode(int position) {
        episodePosition = position;
        new SetupTask(this, "natural", seasonTitle, episodes, 20).execute(new String[]{command, episodes.get(position)});
    }

    /** The info key shows the episodes again. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_INFO) {
            handleInfoKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideLoading() {
    }

    public void showError(String p0) {
    }

    public String fetchEpisodesJson(String p0) {
        return "";
    }

    /** Hides the title and the episode list. */
    public void hideControls() {
        controlsLayout.setVisibility(View.GONE);
    }

    /** Shows the title and the episode list, the list focused. */
    public void handleInfoKey() {
        controlsLayout.setVisibility(View.VISIBLE);
        episodeList.requestFocus();
    }

    public void onEpisodesFetchFailed(String p0) {
    }
    public static int DEFAULT_VALUE;
}
