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
import app.core.PlayerStateHandler;
import app.core.RecentDatabase;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SubtitleView;

/** ExoVivaMoviesPlayerActivity screen: the fields and calls its helpers use. */
public class ExoVivaMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object jumpIntervalIndex;
    public Object licenseKey;
    public Object licenseUrl;
    public String mediaName;
    public Object moviePageContent;
    public java.util.Vector pendingIds = new java.util.Vector();
    public View playPauseButton;
    public TextView progressText;
    public RecentDatabase recentDb;
    public RelativeLayout resumeLayout;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
    public Object subtitleTrackIndex;
    public ImageView thumbImage;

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
    public SubtitleView subtitleView;
    /** True until the first frame has been handled (resume check). */
    public boolean isFirstRender = true;
    /** Set while the resume dialog is open. */
    public boolean isResumeDialogShown;
    /** The id the resume point is kept under. */
    public String contentId;
    public DefaultTimeBar timeBar;
    public int errorRetryCount;
    public int retryCount;
    /** The video size shown, e.g. "1280 x 720". */
    public String resolution;
    public TextView resolutionText;
    public ImageView qualityIcon;
    /** "UHD", "HD" or "SD" by the video width. */
    public String quality;
    public String streamUrl;
    /** Shown while the stream loads. */
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_viva_movies_player);
        resumeLayout = findViewById(R.id.resume_RL);
        playPauseButton = findViewById(R.id.play_pause_icon);
        HomeActivity.applyImmersiveMode(this);
        contentId = getIntent().getStringExtra("name");
        recentDb = new RecentDatabase(this);
        timeBar = new DefaultTimeBar(this);
        subtitleView = new SubtitleView(this);
        playStream(getIntent().getStringExtra("url"), false);
        trackSelector = new ItemHost(this, null);
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
    }

    public void loadNext() {
    }

    public void onPlaybackResumed() {
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (player != null && mediaName != null && player.getDuration() > 0) {
                recentDb.save(mediaName, player.getCurrentPosition(), player.getDuration());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** First frame: the controls can be used from now on. */
    public void onFirstPlay() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** Plays on from the start, with the pause icon shown. */
    public void playFromStart() {
        isResumeDialogShown = false;
        player.d(true);
        playPauseButton.setBackgroundResource(R.drawable.pause_back);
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

    /**
     * Plays url on a new player; decoderFallback is set after a decoding failure (the stand-in
     * player has one decoder only).
     */
    public void playStream(String url, boolean decoderFallback) {
        streamUrl = url;
        player = XExoPlayerActivity.openStream(this, url);
        player.addListener(new PlayerStateHandler(this, 5));
    }
}
