package com.torlarex.f2classic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import com.warkiz.widget.IndicatorSeekBar;
import app.core.MediaPlayerWrapper;
import android.content.SharedPreferences;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import android.widget.AbsListView;
import app.core.PlayerBuilder;
import app.core.DetailsFetchTask;
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;

/** ExoMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public String keyInfix;
    public String keyPrefix;
    public TextView loadingText;
    public String mediaKey;
    public String mediaName;
    public ImageView playPauseButton;
    public ImageView posterImage;
    public RecentDatabase recentDb;
    public View resumeButtons;
    public RelativeLayout resumeLayout;
    public IndicatorSeekBar seekBar;
    public boolean seekBarFocused;
    public String streamUrl;

    /** The player's track selector; c holds the mapped tracks once known. */
    public ItemHost trackSelector;
    public ArrayList<TrackItem> audioTracks = new ArrayList<>();
    public ArrayList<TrackItem> subtitleTracks = new ArrayList<>();
    public ArrayList<TrackItem> videoTracks = new ArrayList<>();
    /** Preference files holding the chosen audio and subtitle language. */
    public String audioPrefsName = "AudioTrackPref";
    public String subtitlePrefsName = "SubtitleTrackPref";
    /** Maps a track label to the language name the preferences store. */
    public SharedPreferences languageNames;
    public TextView subtitleIndicator;
    /** The playback controls shown over the video. */
    public View controlsLayout;
    /** True until the first frame has been handled (resume check). */
    public boolean isFirstRender = true;
    /** The title, the key of its resume point. */
    public String movieName;
    /** "series" when the stream is an episode; the next one then follows at its end. */
    public String streamType;
    public boolean isM3uSeries;
    public ArrayList m3uEpisodes = new ArrayList();
    public ArrayList seriesSeasonList = new ArrayList();
    public ArrayList seriesEpisodeList = new ArrayList();
    /** The playing episode's row in episodeListView. */
    public int episodeIndex;
    public AbsListView episodeListView;
    /** Set when the next episode starts by itself. */
    public boolean autoPlayNext;
    public int retryCount;
    public long resetTime;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolutionText;
    public TextView txtResolution;
    public TextView txtResolutionOverlay;
    /** Which variant plays (currentUrlType): primaryUrlType direct, fallbackUrlType HLS. */
    public String currentUrlType = "direct";
    public String primaryUrlType = "direct";
    public String fallbackUrlType = "hls";
    public int errorRetryCount;
    /** Set while the screen is up; retries attach their source only then. */
    public boolean isActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_movies_player);
        resumeLayout = findViewById(R.id.resume_RL);
        resumeButtons = findViewById(R.id.resume_button_rl);
        playPauseButton = findViewById(R.id.play_pause_icon);
        HomeActivity.applyImmersiveMode(this);
        streamUrl = getIntent().getStringExtra("url");
        movieName = getIntent().getStringExtra("name");
        streamType = getIntent().hasExtra("vodOrSeries") ? getIntent().getStringExtra("vodOrSeries") : "vod";
        recentDb = new RecentDatabase(this);
        isActive = true;
        trackSelector = new ItemHost(this, null);
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        if (getIntent().hasExtra("cmd")) {
            // A portal command: DetailsFetchTask 2 asks create_link for its link, then plays it.
            new DetailsFetchTask(2, this, null).execute(getIntent().getStringExtra("cmd"), "");
        } else {
            playStream(streamUrl);
        }
    }

    public void resetControls() {
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        RecentDatabase.savePosition(recentDb, movieName, player);
    }

    public void onPlaybackResumed() {
    }

    /** Plays url in a new player built with the screen's track selector. */
    public void playStream(String url) {
        releasePlayer();
        streamUrl = url;
        player = XExoPlayerActivity.openStream(this, url, trackSelector);
        player.addListener(new PlayerStateHandler(this, 2));
    }

    /** Hides the playback controls (the resume dialog takes the screen). */
    public void hideControls() {
        if (controlsLayout != null) {
            controlsLayout.setVisibility(View.GONE);
        }
    }

    /** A new player with no source yet; the retry gives it one. */
    public void initializePlayer() {
        player = new MediaPlayerWrapper(new PlayerBuilder(this, null));
        player.addListener(new PlayerStateHandler(this, 2));
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Plays the group at groupIndex of the renderer's groups, or lets the renderer choose again for -1. */
    public void selectTrack(int groupIndex, nl2 trackGroups, int rendererIndex) {
        TrackParametersBuilder parameters = trackSelector.buildUponParameters();
        if (groupIndex == -1) {
            parameters.clearOverrides(rendererIndex);
        } else {
            parameters.setOverride(rendererIndex, trackGroups.a(groupIndex), null);
        }
        trackSelector.setParameters(parameters);
    }
}
