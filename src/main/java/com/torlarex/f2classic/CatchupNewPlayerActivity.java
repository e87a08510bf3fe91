package com.torlarex.f2classic;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;
import app.core.RecentDatabase;
import android.content.SharedPreferences;
import app.core.ItemHost;
import app.core.TrackItem;
import app.core.TrackParametersBuilder;
import app.core.nl2;
import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.TextView;
import app.core.PlayerStateHandler;
import app.core.PlayerBuilder;
import app.core.HttpRequestConfig;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SubtitleView;

/** CatchupNewPlayerActivity screen: the fields and calls its helpers use. */
public class CatchupNewPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public Object audioTrackIndex;
    public Dialog controlsView;
    public Object jumpIntervalIndex;
    public String mediaName;
    public View playPauseButton;
    public RecentDatabase recentDb;
    public RelativeLayout resumeLayout;
    public Object screenSizeIndex;
    public boolean seekBarFocused;
    public Object speedIndex;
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
    public int selectedAudioTrack = -1;
    public int selectedSubtitleTrack = -1;
    public SubtitleView subtitleView;
    /** True until the first frame has been handled (resume check). */
    public boolean firstRender = true;
    /** Playback held while the resume dialog is open. */
    public boolean pausedForResume;
    public DefaultTimeBar timeBar;
    /** The programme's length in ms, used when the player knows no duration. */
    public long totalDuration;
    public String channelName;
    public long resetTime;
    public int isPlayerReady;
    public TextView txtCurrent;
    /** The video size shown, e.g. "1920 x 1080". */
    public String nextDetails;
    public ImageView hdLogo;
    public boolean tabletSize;
    /** The stream URLs: streamUrl plays now, alternateStreamUrl is the progressive fallback. */
    public String streamUrl;
    public String alternateStreamUrl;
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
        setContentView(R.layout.activity_catchup_new_player);
        HomeActivity.applyImmersiveMode(this);
        playPauseButton = findViewById(R.id.play_pause_icon);
        streamUrl = getIntent().getStringExtra("url");
        alternateStreamUrl = streamUrl;
        channelName = getIntent().getStringExtra("name");
        mediaName = channelName;
        try {
            // the TV guide hands the programme's length in minutes
            totalDuration = Long.parseLong(String.valueOf(getIntent().getExtras().get("selProgramDuration")).trim()) * 60000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabletSize = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        recentDb = new RecentDatabase(this);
        timeBar = findViewById(R.id.catchup_time_bar);
        subtitleView = new SubtitleView(this);
        isActive = true;
        trackSelector = new ItemHost(this, null);
        player = XExoPlayerActivity.openStream(this, streamUrl, trackSelector);
        // The controls: focus on the time bar shows them (FocusChangeListener 3), with the video size and its badge.
        controlsView = new Dialog(this);
        controlsView.setContentView(R.layout.catchup_player_controls);
        txtCurrent = controlsView.findViewById(R.id.catchup_video_size);
        hdLogo = controlsView.findViewById(R.id.catchup_quality_badge);
        timeBar.setOnFocusChangeListener(new app.core.FocusChangeListener(3, this));
        languageNames = getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);
        player.addListener(new PlayerStateHandler(this, 0));
    }

    public void onPlaybackResumed() {
    }

    /** First frame: the controls can be used from now on. */
    public void onPlaybackReady() {
        seekBarFocused = false;
    }

    /** Plays from where the player stands, with the pause icon shown. */
    public void startPlayback() {
        pausedForResume = false;
        player.d(true);
        playPauseButton.setBackgroundResource(R.drawable.pause_back);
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

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** A new player with no source yet; the retry gives it one. */
    public void initializePlayer() {
        PlayerBuilder builder = new PlayerBuilder(this, null);
        builder.trackSelectorSupplier = new app.core.DispatchHolder(0, trackSelector);
        player = new MediaPlayerWrapper(builder);
        player.addListener(new PlayerStateHandler(this, 0));
    }

    /** Https streams: the client keeps the device's default TLS settings. */
    public void applyHttpsConfig(HttpRequestConfig config) {
    }
}
