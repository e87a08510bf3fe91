package com.torlarex.f2classic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import android.content.SharedPreferences;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import android.os.Handler;
import android.widget.Toast;
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

/** ExoNewMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoNewMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public ImageView coverImage;
    public Object encryptedLicenseUrl;
    public Object encryptedMacAddress;
    public Object enteredLicenseKey;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object jumpIntervalIndex;
    public String mediaName;
    public java.util.Vector pendingIds = new java.util.Vector();
    public View playPauseButton;
    public boolean playerReleased;
    public String quality;
    public ImageView qualityIcon;
    public RecentDatabase recentDb;
    public String resolution;
    public TextView resolutionText;
    public RelativeLayout resumeLayout;
    public int retryCount;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public TextView statusText;
    public Object subtitleTrackIndex;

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
    public int selectedAudioIndex = -1;
    public int selectedSubtitleIndex = -1;
    public TextView subtitleIndicator;
    /** True until the first frame has been handled (resume check). */
    public boolean isFirstRender = true;
    /** Set while the resume dialog is open. */
    public boolean resumeDialogShown;
    /** Resume settings: always start over, or always resume without asking. */
    public boolean playFromStart;
    public boolean autoResume;
    /** The movie's title, the key of its resume point. */
    public String movieName;
    public String streamUrl;
    public int errorRetryCount;
    public DefaultTimeBar timeBar;
    /** Shown while the stream loads. */
    public View loadingView;
    public final Handler handler = new Handler();
    /** Posted while the stream loads; the first frame cancels it. */
    public Runnable loadingRunnable;
    public final Runnable hideControlsRunnable = () -> {
        try {
            if (controlsView != null && controlsView.isShowing()) {
                controlsView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_new_movies_player);
        resumeLayout = findViewById(R.id.resume_RL);
        playPauseButton = findViewById(R.id.play_pause_icon);
        HomeActivity.applyImmersiveMode(this);
        movieName = getIntent().getStringExtra("name");
        recentDb = new RecentDatabase(this);
        timeBar = new DefaultTimeBar(this);
        playStream(getIntent().getStringExtra("url"), false);
        trackSelector = new ItemHost(this, null);
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
    }

    public void loadNext() {
    }

    public static void handleMissingVideoFormat(ExoNewMoviesPlayerActivity p0) {
    }

    public void onPlaybackResumed() {
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        RecentDatabase.savePosition(recentDb, movieName, player);
    }

    public void releasePlayer() {
    }

    public void initPlayer() {
    }

    /** Plays url in a new player (the old one is released first); resume is not used here. */
    public void playStream(String url, boolean resume) {
        if (player != null) {
            player.release();
        }
        streamUrl = url;
        player = XExoPlayerActivity.openStream(this, url);
        player.addListener(new PlayerStateHandler(this, 3));
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Cancels any pending hide and hides the controls after five seconds. */
    public void startHideTimer() {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, 5000L);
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

    /** Long centred toast: the stream can't be played. */
    public static void showOfflineMessage(ExoNewMoviesPlayerActivity activity) {
        Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.this_stream_is_currently_offline), Toast.LENGTH_LONG);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
